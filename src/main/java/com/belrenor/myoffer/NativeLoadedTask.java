/*
 * Runnable that delivers a native load result to the native ad's developer listener. A
 * NativeAd is wrapped in a new NativeAdImpl, stored on the ad and handed to onAdLoaded. Any
 * other type, including null, is reported instead as load failure 20001.
 */
package com.belrenor.myoffer;

import com.belrenor.error.ErrorInfo;
import com.belrenor.offer.NativeAdImpl;
import com.belrenor.ads.BaseAd;
import com.belrenor.ads.NativeAd;

public final class NativeLoadedTask
implements Runnable {


    final NativeAdListener listener;
    final BaseAd ownBaseAd;


    public NativeLoadedTask(NativeAdListener listener, BaseAd ownBaseAd) {
        this.listener  = listener;
        this.ownBaseAd = ownBaseAd;
    }





    @Override
    public void run() {
        if(this.ownBaseAd instanceof NativeAd) {
            if(this.listener.ad.mDevListener != null) {
                // The wrapper is built only when a listener exists, so without one mNativeAdImp
                // keeps its earlier value.
                this.listener.ad.mNativeAdImp = new NativeAdImpl((NativeAd) this.ownBaseAd);
                this.listener.ad.mDevListener.onAdLoaded(this.listener.ad.mNativeAdImp);
            }
        }
        else {
            if(this.listener.ad.mDevListener != null) {
                this.listener.ad.mDevListener.onAdLoadFail(ErrorInfo.fromCode("20001", "Ad is loaded but not match type."));
            }
        }
    }

}
