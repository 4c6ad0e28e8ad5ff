/*
 * Runnable that reports a load failure to the banner view's developer listener. It uses error code
 * 10001 and a message asking for setPlacementId to be called first, and does nothing when no
 * listener is set.
 */
package com.belrenor.myoffer;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerPlacementErrorTask
implements Runnable {


    final SDMMyOfferBannerView view;


    public BannerPlacementErrorTask(SDMMyOfferBannerView view) {
        this.view = view;
    }





    @Override
    public void run() {
        if(this.view.mDevListener != null) {
            this.view.mDevListener.onAdLoadFail(ErrorInfo.fromCode("10001", "Please call setPlacementId(placementId) first."));
        }
    }

}
