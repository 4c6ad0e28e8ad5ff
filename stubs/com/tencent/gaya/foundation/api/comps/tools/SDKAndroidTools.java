// Stand-in for the Tencent map SDK's gaya SDKAndroidTools (not served): the SDK's one background thread, shared by
// what posts work to its looper.
package com.tencent.gaya.foundation.api.comps.tools;

import android.os.HandlerThread;
import android.os.Looper;

public final class SDKAndroidTools {
    private static HandlerThread background;

    private SDKAndroidTools() {
    }

    public static synchronized Looper getDefBackgroundLooper() {
        if (background == null) {
            background = new HandlerThread("gaya-background");
            background.start();
        }
        return background.getLooper();
    }
}
