/* Stand-in for the Pangle (CSJ) SDK's entry point with GroMore mediation: initialises, starts, and hands out ad loaders that answer "no ad". */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = TTAdNative.NoAd::new;
    private static final MediationManager MEDIATION = listener -> 0;

    private static boolean ready;

    public static void init(Context context, TTAdConfig config) { }

    public static void start(Callback callback) {
        ready = true;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::success);
    }

    /** Started: ads may be requested. */
    public static boolean isSdkReady() { return ready; }

    /** Initialises and reports success to the callback on the main thread. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() { return MANAGER; }

    public static MediationManager getMediationManager() { return MEDIATION; }

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    public interface MediationManager {
        /** Shows no dialog here: 0. */
        int showOpenOrInstallAppDialog(DialogListener listener);
    }

    public interface DialogListener {
        void onResult(int clickConfirm);
    }
}
