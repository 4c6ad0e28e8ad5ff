// Stand-in for the Tencent map SDK's gaya ApolloLog (not served): the cloud-config module's log lines, sent to Logcat.
package com.tencent.gaya.foundation.internal;

import android.util.Log;

public final class ApolloLog {
    private ApolloLog() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
