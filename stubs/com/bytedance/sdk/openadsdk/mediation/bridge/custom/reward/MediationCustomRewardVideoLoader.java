/* Stand-in for the GroMore mediation's base of custom reward loaders: shows on an activity and takes the ad's events and reward. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {
    public void showAd(Activity activity) { }
    public void callRewardVideoAdShow() { }
    public void callRewardVideoAdClick() { }
    public void callRewardVideoAdClosed() { }
    public void callRewardVideoComplete() { }
    public void callRewardVideoError() { }
    public void callRewardVideoSkippedVideo() { }
    public void callRewardVideoRewardVerify(MediationRewardItem item) { }
}
