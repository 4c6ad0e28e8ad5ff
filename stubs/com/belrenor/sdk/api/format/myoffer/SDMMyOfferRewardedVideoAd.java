// Stand-in for the ad SDK's SDMMyOfferRewardedVideoAd (not in the tree): the SDK's own-offer rewarded video; it holds the loaded ad and the developer's listener.
package com.belrenor.sdk.api.format.myoffer;

import com.belrenor.sdk.api.AdError;

public class SDMMyOfferRewardedVideoAd {
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFail(AdError error);
    }

    public final Object mLock = new Object();
    public boolean isLoading;
    public Object mCacheAd;
    public Listener mDevListener;
}
