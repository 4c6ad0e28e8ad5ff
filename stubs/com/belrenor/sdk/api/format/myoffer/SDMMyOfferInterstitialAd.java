// Stand-in for the ad SDK's SDMMyOfferInterstitialAd (not in the tree): the SDK's own-offer interstitial; it holds the loaded ad and the developer's listener.
package com.belrenor.sdk.api.format.myoffer;

import com.belrenor.sdk.api.AdError;

public class SDMMyOfferInterstitialAd {
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFail(AdError error);
    }

    public final Object mLock = new Object();
    public boolean isLoading;
    public Object mCacheAd;
    public Listener mDevListener;
}
