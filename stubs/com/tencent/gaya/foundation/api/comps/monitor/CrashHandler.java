// Stand-in for the Tencent map SDK's gaya CrashHandler (not served): told of a crash while it is being saved.
package com.tencent.gaya.foundation.api.comps.monitor;

public interface CrashHandler {
    void onCrashSaving(CrashInfo info);
}
