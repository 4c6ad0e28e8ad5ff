/* Stand-in for the GDT (YLH) SDK's entry point: starts and shows no install dialog (0: none shown). */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static GDTAdManager getGDTAdManger() { return MANAGER; }
    public static void initWithoutStart(Context context, String appId) { }
    public static void init(Context context, String appId) { }
    public static void start(OnStartListener listener) { if (listener != null) listener.onStartSuccess(); }

    public interface OnStartListener {
        void onStartSuccess();
        void onStartFailed(Exception e);
    }

    public interface DialogListener {
        void onResult(int result);
    }

    public static final class GDTAdManager {
        public int showOpenOrInstallAppDialog(DialogListener listener) { return 0; }
        /** The token a bidding request carries; none without the real SDK. */
        public String getBuyerId(java.util.Map<String, Object> params) { return ""; }
        public String getSDKInfo(String posId) { return ""; }
    }
}
