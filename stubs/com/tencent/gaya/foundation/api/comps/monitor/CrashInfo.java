// Stand-in for the Tencent map SDK's gaya CrashInfo (not served): what a crash monitor knows of one crash.
package com.tencent.gaya.foundation.api.comps.monitor;

public interface CrashInfo {
    boolean isNativeCrash();

    String crashType();

    String crashSubType();

    String crashCategory();

    String crashMessage();

    String crashStack();

    String crashAddress();

    String crashUUID();

    long crashTime();

    String message();

    String extraMessage();

    String processName();

    String threadName();

    String deviceId();

    int nativeSignalCode();

    String userId();
}
