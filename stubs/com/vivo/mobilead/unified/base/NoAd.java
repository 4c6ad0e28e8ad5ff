/* Part of the vivo ads SDK stand-in: the "no ad" answer every request gets, posted to the main thread. */
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    /** The SDK's "no ad filled" error. */
    public static final int CODE = 40218;

    private NoAd() { }

    public static void post(java.util.function.Consumer<VivoAdError> target) {
        new Handler(Looper.getMainLooper()).post(() -> target.accept(new VivoAdError(CODE, "no ad")));
    }
}
