/*
 * Runnable that reports a finished splash load to the ad's developer listener by calling
 * onAdLoaded(false), and skips the call when no listener is set.
 */
package com.belrenor.myoffer;

import com.belrenor.sdk.api.format.myoffer.SDMMyOfferSplashAd;

public final class SplashLoadedTask
implements Runnable {


    final SDMMyOfferSplashAd ad;


    public SplashLoadedTask(SDMMyOfferSplashAd ad) {
        this.ad = ad;
    }





    @Override
    public void run() {
        if(this.ad.mDevListener != null) {
            this.ad.mDevListener.onAdLoaded(false);
        }
    }

}
