/*
 * Answers whether a context holds a runtime permission, with location access counted as granted
 * when either fine or coarse location is held.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    /**
     * A null context counts as not granted rather than throwing.
     */
    public static boolean checkPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        return (checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) || checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }
}
