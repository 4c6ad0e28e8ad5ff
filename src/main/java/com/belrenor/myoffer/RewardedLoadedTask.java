/*
 * Runnable that tells the rewarded video ad's developer listener a load succeeded, and skips the
 * call when no listener is set.
 */
package com.belrenor.myoffer;

public final class RewardedLoadedTask
implements Runnable {


    final RewardedAdListener listener;


    public RewardedLoadedTask(RewardedAdListener listener) {
        this.listener = listener;
    }





    @Override
    public void run() {
        if(this.listener.ad.mDevListener != null) {
            this.listener.ad.mDevListener.onAdLoaded();
        }
    }

}
