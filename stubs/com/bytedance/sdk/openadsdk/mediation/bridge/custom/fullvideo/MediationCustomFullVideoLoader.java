/* Stand-in for the GroMore mediation's base of custom full-screen video loaders: shows on an activity and takes the ad's events. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomFullVideoLoader extends MediationCustomLoader {
    public void showAd(Activity activity) { }
    public void callFullVideoAdShow() { }
    public void callFullVideoAdClick() { }
    public void callFullVideoAdClosed() { }
    public void callFullVideoComplete() { }
    public void callFullVideoError() { }
    public void callFullVideoSkippedVideo() { }
}
