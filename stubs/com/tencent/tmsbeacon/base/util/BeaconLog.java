/*
 * Stand-in for the Beacon analytics SDK's BeaconLog (not served): logs the SDK pieces' errors to
 * Android's log, a message formatted with its arguments.
 */
package com.tencent.tmsbeacon.base.util;

import android.util.Log;

public final class BeaconLog {
    private static final String TAG = "beacon";

    private BeaconLog() {
    }

    public static void logThrowable(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void logError(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
