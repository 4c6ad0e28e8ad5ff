/* Stand-in for the HMS ads SDK's splash display events. */
package com.huawei.hms.ads.splash;

public abstract class SplashAdDisplayListener {
    public void onAdShowed() { }
    public void onAdClick() { }
}
