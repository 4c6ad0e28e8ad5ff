/*
 * Runnable that holds a banner view, but its run method performs no action, so posting it changes
 * nothing.
 */
package com.belrenor.myoffer;

import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerNoOpTask
implements Runnable {


    final SDMMyOfferBannerView view;


    public BannerNoOpTask(SDMMyOfferBannerView view) {
        this.view = view;
    }





    @Override
    public void run() {

    }

}
