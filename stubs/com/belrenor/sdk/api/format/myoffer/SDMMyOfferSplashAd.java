// Stand-in for the ad SDK's SDMMyOfferSplashAd (not in the tree): the SDK's own-offer splash; it holds the developer's listener.
package com.belrenor.sdk.api.format.myoffer;

import com.belrenor.sdk.api.AdError;

public class SDMMyOfferSplashAd {
    public interface Listener {
        void onAdLoaded(boolean isTimeout);

        void onAdLoadFail(AdError error);
    }

    public Listener mDevListener;
}
