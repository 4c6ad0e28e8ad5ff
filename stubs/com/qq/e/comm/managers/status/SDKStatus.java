/* Stand-in for the GDT (YLH) SDK's status: reports its version. */
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    public static String getIntegrationSDKVersion() { return "4.640"; }
    public static String getSDKVersion() { return "4.640"; }
}
