/* Stand-in for the HMS ads SDK's reward video play events. */
package com.huawei.hms.ads.reward;

public abstract class RewardAdStatusListener {
    public void onRewardAdOpened() { }
    public void onRewardAdFailedToShow(int errorCode) { }
    public void onRewardAdClosed() { }
    public void onRewarded(Reward reward) { }
}
