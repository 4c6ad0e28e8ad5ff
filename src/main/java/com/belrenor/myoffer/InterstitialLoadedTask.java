/*
 * Runnable that tells the interstitial ad's developer listener a load succeeded. It reaches the ad
 * through the load listener and skips the call when no developer listener is set.
 */
package com.belrenor.myoffer;

public final class InterstitialLoadedTask
implements Runnable {


    final InterstitialAdListener listener;


    public InterstitialLoadedTask(InterstitialAdListener listener) {
        this.listener = listener;
    }





    @Override
    public void run() {
        if(this.listener.ad.mDevListener != null) {
            this.listener.ad.mDevListener.onAdLoaded();
        }
    }

}
