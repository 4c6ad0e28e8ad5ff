/* Stand-in for the HMS ads SDK's splash load events. */
package com.huawei.hms.ads.splash.listener;

public interface SplashLoadListener {
    void onAdLoaded();
    void onAdFailed(int code);
}
