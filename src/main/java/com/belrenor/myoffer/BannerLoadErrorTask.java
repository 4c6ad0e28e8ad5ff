/*
 * Runnable that reports a banner load failure with error code 10004 to the view's developer
 * listener. It builds a fresh ErrorInfo on each run and skips the call when no listener is set.
 */
package com.belrenor.myoffer;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerLoadErrorTask
implements Runnable {


    final SDMMyOfferBannerView view;


    public BannerLoadErrorTask(SDMMyOfferBannerView view) {
        this.view = view;
    }





    @Override
    public void run() {
        if(this.view.mDevListener != null) {
            this.view.mDevListener.onAdLoadFail(ErrorInfo.fromCode("10004", ""));
        }
    }

}
