// Stand-in for the Douyin open SDK's ThreadUtils (not served): a handler on the main thread.
package com.bytedance.sdk.open.aweme.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
