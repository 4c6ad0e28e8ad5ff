// Stand-in for the BeiZi SDK's SharedPrefsUtil (ad SDK, not served): strings kept in the SDK's SharedPreferences file.
package com.dalrilor.fusion;

import android.content.Context;

public final class SharedPrefsUtil {
    private static final String PREFS_NAME = "dalrilor_fusion";

    private SharedPrefsUtil() {
    }

    public static String getPrefsName() {
        return PREFS_NAME;
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
