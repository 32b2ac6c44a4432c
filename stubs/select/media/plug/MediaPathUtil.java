/*
 * Replacement for MediaPathUtil in package select.media.plug (an outside library no registry
 * serves), not the real library: only ensureDir, which this app calls.
 */
package select.media.plug;

import java.io.File;

public class MediaPathUtil {

    /** Makes the folder (and its parents) if missing; returns whether it exists. */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir.exists();
    }
}
