// Stand-in for the ad SDK's AdEventCallback (not in the tree): the reward and video events of a shown ad, beside its show, click and close.
package com.belrenor.ads2;

public interface AdEventCallback extends AdCloseListener {
    void onRewardTaskFirst();

    void onRewarded();

    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();
}
