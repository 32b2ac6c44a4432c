/*
 * Replacement for the permission helper in package permission.util.core (an outside library no
 * registry serves), not the real library: only the members this app calls, through androidx core.
 */
package permission.util.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    private static final int REQUEST_CODE = 1;

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** context must be an Activity; the answer goes to its onRequestPermissionsResult. */
    public static void requestPermission(Context context, String permission) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, REQUEST_CODE);
    }
}
