/* Stand-in for the HMS ads SDK's reward video load events. */
package com.huawei.hms.ads.reward;

public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() { }
    public void onRewardAdFailedToLoad(int errorCode) { }
}
