/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) entry point: initialises, keeps the app's privacy controller and reports its version. */
package com.dalrilor.fusion;

public final class BeiZis {
    private static DalriLorCustomController customController;
    private static boolean transferProtocol;

    public static String getSdkVersion() { return "4.90"; }
    public static void init(android.content.Context context, String appId, DalriLorCustomController controller, String extra, String oaid) { customController = controller; }
    public static void init(android.content.Context context, String appId, InitializeListener listener, String extra, String oaid) { listener.onInitSuccess(); }
    public static void setSupportPersonalized(boolean supported) { }
    public static void setLimitPersonalAds(boolean limited) { }
    public static void closeShakeAd() { }
    public static DalriLorCustomController getCustomController() { return customController; }
    /** Whether requests go over https. */
    public static boolean getTransferProtocol() { return transferProtocol; }
}
