/* Stand-in for the GroMore mediation's base of custom interstitial loaders: shows on an activity and takes the ad's events. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {
    public void showAd(Activity activity) { }
    public void callInterstitialShow() { }
    public void callInterstitialAdClick() { }
    public void callInterstitialClosed() { }
    public void callInterstitialAdOpened() { }
    public void callInterstitialAdLeftApplication() { }
}
