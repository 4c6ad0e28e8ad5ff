/*
 * Runnable that tells the banner view's developer listener the ad has loaded by calling onAdLoaded
 * with no arguments, and skips the call without a listener.
 */
package com.belrenor.myoffer;

import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerLoadedTask
implements Runnable {


    final SDMMyOfferBannerView view;


    public BannerLoadedTask(SDMMyOfferBannerView view) {
        this.view = view;
    }





    @Override
    public void run() {
        if(this.view.mDevListener != null) {
            this.view.mDevListener.onAdLoaded();
        }
    }

}
