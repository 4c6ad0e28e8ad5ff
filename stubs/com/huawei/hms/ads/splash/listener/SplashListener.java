/* Stand-in for the HMS ads SDK's splash show events. */
package com.huawei.hms.ads.splash.listener;

public interface SplashListener {
    void onAdShowStart();
    void onAdError(int code);
    void onAdDismissed();
}
