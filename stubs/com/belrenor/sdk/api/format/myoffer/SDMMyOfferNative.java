// Stand-in for the ad SDK's SDMMyOfferNative (not in the tree): the SDK's own-offer native ad; it holds the loaded ad and the developer's listener.
package com.belrenor.sdk.api.format.myoffer;

import com.belrenor.offer.NativeAdImpl;
import com.belrenor.sdk.api.AdError;

public class SDMMyOfferNative {
    public interface Listener {
        void onAdLoaded(NativeAdImpl ad);

        void onAdLoadFail(AdError error);
    }

    public final Object mLock = new Object();
    public boolean isLoading;
    public NativeAdImpl mNativeAdImp;
    public Listener mDevListener;
}
