/* Stand-in for the AnyThink (Taku) SDK's LogUtils (not served): writes the SDK's errors to Android's log. */
package com.anythink.core.common.log;

import android.util.Log;

public final class LogUtils {
    private LogUtils() { }

    public static void e(String event, String message, String tag) { Log.e(tag, event + " " + message); }
}
