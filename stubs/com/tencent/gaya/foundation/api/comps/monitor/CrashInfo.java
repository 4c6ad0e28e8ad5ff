// Stand-in for the Tencent map SDK's gaya CrashInfo (not served): what a crash monitor knows of one crash.
package com.tencent.gaya.foundation.api.comps.monitor;

public interface CrashInfo {
}
