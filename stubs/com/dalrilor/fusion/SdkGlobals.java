// Stand-in for the BeiZi SDK's SdkGlobals (ad SDK, not served): the SDK's process-wide values; here the user agent.
package com.dalrilor.fusion;

public final class SdkGlobals {
    public static volatile String userAgent;

    private SdkGlobals() {
    }

    public static void setUserAgent(String value) {
        userAgent = value;
    }
}
