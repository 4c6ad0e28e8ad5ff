/* Stand-in for the Kuaishou ads SDK's entry point: initialises, starts and reports its version. */
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static boolean initDone;

    public static String getSDKVersion() { return "3.3.76"; }
    public static void setProgrammaticRecommend(boolean enabled) { }
    public static void setPersonalRecommend(boolean enabled) { }
    /** Initialises; true: the SDK is ready. */
    public static boolean init(android.content.Context context, SdkConfig config) { return initDone = true; }

    /** Whether init has run (the SDK spells it so). */
    public static boolean haseInit() { return initDone; }

    /** The manager through which ads are requested; it answers each request with "no ad". */
    public static KsLoadManager getLoadManager() { return KsLoadManager.INSTANCE; }

    /** Starts and reports success to the start callback the app set. */
    public static void start() {
        KsInitCallback callback = SdkConfig.lastStartCallback;
        if (callback != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(callback::onSuccess);
    }
}
