// Stand-in for the BeiZi SDK's SharedPrefsUtil (ad SDK, not served): strings and times kept in the SDK's SharedPreferences file.
package com.dalrilor.fusion;

import android.content.Context;
import android.content.SharedPreferences;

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

    public static String getString(Context context, String key) {
        return getString(context, PREFS_NAME, key, null);
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    /** Keeps a string or a long under the key. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
