// Stand-in for the Tencent map SDK's gaya LogChain (not served): logs a report line by line: each call ends the
// line begun with the value and starts the next with its label.
package com.tencent.gaya.foundation.internal;

import android.util.Log;

public final class LogChain {
    private LogChain() {
    }

    public static StringBuilder appendAndLog(StringBuilder line, String value, String tag, String nextLabel) {
        Log.d(tag, line.append(value).toString());
        return new StringBuilder(nextLabel);
    }
}
