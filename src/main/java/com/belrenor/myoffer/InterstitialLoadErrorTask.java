/*
 * Runnable that reports an interstitial load failure with error code 10004 to the ad's developer
 * listener. It builds a fresh ErrorInfo on each run and skips the call without a listener.
 */
package com.belrenor.myoffer;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferInterstitialAd;

public final class InterstitialLoadErrorTask
implements Runnable {


    final SDMMyOfferInterstitialAd ad;


    public InterstitialLoadErrorTask(SDMMyOfferInterstitialAd ad) {
        this.ad = ad;
    }





    @Override
    public void run() {
        if(this.ad.mDevListener != null) {
            this.ad.mDevListener.onAdLoadFail(ErrorInfo.fromCode("10004", ""));
        }
    }

}
