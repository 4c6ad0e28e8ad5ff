// Stand-in for the BeiZi SDK's LogUtil (ad SDK, not served): writes the SDK's errors to Android's log.
package com.dalrilor.fusion;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "DalriLor";

    private LogUtil() {
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
