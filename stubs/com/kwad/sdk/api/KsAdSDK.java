/* Stand-in for the Kuaishou ads SDK's entry point: initialises and reports its version. */
package com.kwad.sdk.api;

public final class KsAdSDK {
    public static String getSDKVersion() { return "3.3.76"; }
    public static void setProgrammaticRecommend(boolean enabled) { }
}
