/*
 * Runnable that passes a load error to the rewarded video ad's developer listener. The AdError is
 * captured when the task is built and passed on unchanged, even when it is null.
 */
package com.belrenor.myoffer;

import com.belrenor.sdk.api.AdError;

public final class RewardedLoadFailTask
implements Runnable {


    final RewardedAdListener listener;
    final AdError adError;


    public RewardedLoadFailTask(RewardedAdListener listener, AdError adError) {
        this.listener = listener;
        this.adError  = adError;
    }





    @Override
    public void run() {
        if(this.listener.ad.mDevListener != null) {
            this.listener.ad.mDevListener.onAdLoadFail(this.adError);
        }
    }

}
