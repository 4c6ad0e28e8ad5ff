/* Stand-in for the Huawei Ads SDK's entry point: initialises and reports its version. */
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    public static String getSDKVersion() { return "13.4"; }
    public static void init(Context context) { }
}
