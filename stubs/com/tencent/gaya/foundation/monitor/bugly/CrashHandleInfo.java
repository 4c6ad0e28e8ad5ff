// Stand-in for the Tencent map SDK's gaya CrashHandleInfo (not served): a crash as the QQ crash SDK's handler hands it
// over: its kind, error type, message and stack, at the time it is handed.
package com.tencent.gaya.foundation.monitor.bugly;

import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;

import java.util.UUID;

public class CrashHandleInfo implements CrashInfo {
    private final int crashType;
    private final String errorType;
    private final String errorMessage;
    private final String errorStack;
    private final long time = System.currentTimeMillis();
    private final String uuid = UUID.randomUUID().toString();

    public CrashHandleInfo(int crashType, String errorType, String errorMessage, String errorStack) {
        this.crashType = crashType;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorStack = errorStack;
    }

    /** The handler's kinds 1 and 2 are native crashes. */
    @Override
    public boolean isNativeCrash() {
        return crashType == 1 || crashType == 2;
    }

    @Override
    public String crashType() {
        return String.valueOf(crashType);
    }

    @Override
    public String crashSubType() {
        return errorType;
    }

    @Override
    public String crashCategory() {
        return errorType;
    }

    @Override
    public String crashMessage() {
        return errorMessage;
    }

    @Override
    public String crashStack() {
        return errorStack;
    }

    @Override
    public String crashAddress() {
        return "";
    }

    @Override
    public String crashUUID() {
        return uuid;
    }

    @Override
    public long crashTime() {
        return time;
    }

    @Override
    public String message() {
        return errorMessage;
    }

    @Override
    public String extraMessage() {
        return "";
    }

    @Override
    public String processName() {
        return "";
    }

    @Override
    public String threadName() {
        return Thread.currentThread().getName();
    }

    @Override
    public String deviceId() {
        return "";
    }

    @Override
    public int nativeSignalCode() {
        return 0;
    }

    @Override
    public String userId() {
        return "";
    }
}
