/*
 * Reads a whole file into a byte array in 1024-byte chunks. Any exception, such as a missing file,
 * is printed and gives null instead of being thrown.
 */
package recognizing.images.based.model;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FileUtils {


    public static byte[] readFileBytes(String filename) {
        try {
            File f = new File(filename);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int) f.length());
            try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(f))) {
                int buf_size = 1024;
                byte[] buffer = new byte[buf_size];
                int len = 0;
                // read returns -1 only at the end of the stream, and only the len bytes actually
                // read are written, so a short last chunk adds no stray bytes.
                while (-1 != (len = inputStream.read(buffer, 0, buf_size))) {
                    // 将读入的数据写入ByteArrayOutputStream中
                    outputStream.write(buffer, 0, len);
                }
                return outputStream.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
