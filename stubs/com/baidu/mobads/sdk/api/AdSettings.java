/* Stand-in for the Baidu ads SDK's settings: reports its version. */
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    public static String getSDKVersion() { return "9.36"; }
}
