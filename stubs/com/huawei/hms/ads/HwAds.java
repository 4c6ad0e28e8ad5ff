/* Stand-in for the Huawei Ads SDK's entry point: initialises, keeps the request options it is given, reports its version. */
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    private static RequestOptions requestOptions = new RequestOptions.Builder().build();

    public static String getSDKVersion() { return "13.4"; }
    public static void init(Context context) { }
    public static void setAppInstalledNotify(boolean notify) { }
    public static RequestOptions getRequestOptions() { return requestOptions; }
    public static void setRequestOptions(RequestOptions options) { requestOptions = options; }
}
