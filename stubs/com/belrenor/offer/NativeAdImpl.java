// Stand-in for the ad SDK's NativeAdImpl (not in the tree): the own-offer native ad handed to the developer.
package com.belrenor.offer;

import com.belrenor.ads.NativeAd;

public class NativeAdImpl {
    public final NativeAd ad;

    public NativeAdImpl(NativeAd ad) {
        this.ad = ad;
    }
}
