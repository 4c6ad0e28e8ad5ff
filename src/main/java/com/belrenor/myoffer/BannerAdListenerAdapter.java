/*
 * Receives ad show, click, close and deeplink events and forwards each to the banner view's inner
 * banner listener, which in turn schedules the developer callbacks. The refresh status is fixed
 * when the adapter is built, and every onBannerShow call receives that value. The inner listener
 * is read again for each event, so any event that arrives while it is null is dropped.
 */
package com.belrenor.myoffer;

import com.belrenor.ads2.AdCloseListener;
import com.belrenor.ads2.AdEventInfo;
import com.belrenor.error.OfferError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

/**
 * Passes ad events on to the banner view's inner banner listener.
 */
public final class BannerAdListenerAdapter
implements AdCloseListener {


    final SDMMyOfferBannerView view;
    final boolean currentRefreshStatus;


    public BannerAdListenerAdapter(SDMMyOfferBannerView view, boolean currentRefreshStatus) {
        this.view                = view;
        this.currentRefreshStatus = currentRefreshStatus;
    }





    @Override
    public void onAdShow(AdEventInfo eventInfo) {
        if(this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onBannerShow(this.currentRefreshStatus);
        }
    }

    @Override
    public void onAdClick(AdEventInfo eventInfo) {
        if(this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onBannerClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if(this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onBannerClose();
        }
    }

    @Override
    public void onDeeplinkCallback(boolean isSuccess) {
        if(this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onDeeplinkCallback(isSuccess);
        }
    }

    /**
     * Show failures are not passed to the inner listener.
     */
    @Override
    public void onShowFailed(OfferError error) {

    }
}
