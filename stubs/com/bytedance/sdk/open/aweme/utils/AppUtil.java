// Stand-in for the Douyin open SDK's AppUtil (not served): asks Android whether a Douyin app is installed and holds
// the entry activity of an API (its API level can't be read here, so an entry present supports every level).
package com.bytedance.sdk.open.aweme.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppSupportAPI(Context context, String packageName, String entry, int api) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(packageName, entry), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
