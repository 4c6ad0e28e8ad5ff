// Stand-in for Bugly Pro's CrashHandleListener (com.tencent.feedback, not served): told of a crash as it is handled and saved,
// and asked for the data to save with it.
package com.tencent.feedback.eup;

public interface CrashHandleListener {
    void onCrashHandleStart(boolean isNativeCrash);

    boolean onCrashHandleEnd(boolean isNativeCrash);

    byte[] getCrashExtraData(boolean isNativeCrash, String crashType, String message, String stackTrace, int code,
                             long time);

    String getCrashExtraMessage(boolean isNativeCrash, String crashType, String message, String stackTrace, int code,
                                long time);

    boolean onCrashSaving(boolean isNativeCrash, String crashType, String message, String stackTrace, int code,
                          long time, String address, String signature, String extraMessage, String extraData);
}
