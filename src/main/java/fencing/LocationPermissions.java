package fencing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Location permission utils
 */
public final class LocationPermissions {
    /**
     * Check whether a process has fine location permission or coarse location permission
     * @param context Context of the app
     * @return If the context has the location permission, return true
     */
    public static boolean hasLocationPermission(final Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Check whether a process has the specific permission
     * @param context Context of the app
     * @param permission Permission name which will be checked
     * @return If the context has the permission, return true
     */
    public static boolean hasPermission(final Context context, final String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
