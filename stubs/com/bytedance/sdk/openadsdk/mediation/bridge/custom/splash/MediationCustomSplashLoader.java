/* Stand-in for the GroMore mediation's base of custom splash loaders: shows into a container and takes the ad's events. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomSplashLoader extends MediationCustomLoader {
    public void showAd(ViewGroup container) { }
    public void callSplashAdShow() { }
    public void callSplashAdClicked() { }
    public void callSplashAdSkip() { }
    public void callSplashAdDismiss() { }
    public void onPause() { }
    public void onResume() { }
}
