/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) entry point: initialises and reports its version. */
package com.dalrilor.fusion;

public final class BeiZis {
    public static String getSdkVersion() { return "4.90"; }
    public static void init(android.content.Context context, String appId, DalriLorCustomController controller, String extra, String oaid) { }
    public static void setSupportPersonalized(boolean supported) { }
}
