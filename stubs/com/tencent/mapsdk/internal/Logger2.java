// Stand-in for the Tencent map SDK's Logger2 (not served): logs a module's lines to Android's log, tagged with the
// module and the log tag.
package com.tencent.mapsdk.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;

public final class Logger2 {
    private Logger2() {
    }

    public static void info(LogModule module, String message, LogTags tag) {
        Log.i(module.name(), "#" + tag + " " + message);
    }

    public static void error(LogModule module, String message, LogTags tag) {
        Log.e(module.name(), "#" + tag + " " + message);
    }
}
