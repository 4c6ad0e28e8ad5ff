// Stand-in for the Douyin open SDK's LogUtils (not served): writes the SDK's log lines to Android's log.
package com.bytedance.sdk.open.aweme.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void debugIn(String tag, String message) {
        Log.d(tag, message);
    }

    public static void infoIn(String tag, String message) {
        Log.i(tag, message);
    }
}
