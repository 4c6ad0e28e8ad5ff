/*
 * Runnable that reports a rewarded video load failure with error code 10004 to the ad's developer
 * listener. It builds a fresh ErrorInfo on each run and skips the call without a listener.
 */
package com.belrenor.myoffer;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferRewardedVideoAd;

public final class RewardedLoadErrorTask
implements Runnable {


    final SDMMyOfferRewardedVideoAd ad;


    public RewardedLoadErrorTask(SDMMyOfferRewardedVideoAd ad) {
        this.ad = ad;
    }





    @Override
    public void run() {
        if(this.ad.mDevListener != null) {
            this.ad.mDevListener.onAdLoadFail(ErrorInfo.fromCode("10004", ""));
        }
    }

}
