package recognizing.images.based.model.recognize;

import android.util.Base64;

/**
 * Base64 for the recognition request's image field, on one line as the service expects.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
