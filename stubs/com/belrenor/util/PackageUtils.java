// Stand-in for the ad SDK's PackageUtils (not in the tree): asks the package manager about an installed app.
package com.belrenor.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** The package that installed the given one, or null. */
    public static String resolvePackageName(Context context, String packageName) {
        try {
            return context.getPackageManager().getInstallerPackageName(packageName);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
