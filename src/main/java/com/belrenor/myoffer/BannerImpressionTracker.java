/*
 * Gives the impression rules for a banner view: the visible-area and viewing-time thresholds. Once
 * an impression is recorded, it calls the view's notifyBannerShow with the context, cached ad info
 * and refresh flag captured at construction.
 */
package com.belrenor.myoffer;

import android.content.Context;
import android.view.View;

import com.belrenor.impression.ImpressionListener;
import com.belrenor.offerad.AdCacheInfo;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

/**
 * Reports a banner impression once at least half of it is visible.
 */
public final class BannerImpressionTracker
extends ImpressionListener {


    final SDMMyOfferBannerView view;
    final Context context;
    final AdCacheInfo adCacheInfo;
    final boolean isRefresh;


    public BannerImpressionTracker(SDMMyOfferBannerView view, Context context, AdCacheInfo adCacheInfo, boolean isRefresh) {
        this.view          = view;
        this.context      = context;
        this.adCacheInfo  = adCacheInfo;
        this.isRefresh     = isRefresh;
    }





    /**
     * The View argument is ignored, and the banner reported is always the one captured in the
     * constructor.
     */
    @Override
    public void recordImpression(View view) {
        this.view.notifyBannerShow(this.context, this.adCacheInfo, this.isRefresh);
    }

    @Override
    public int getImpressionMinPercentageViewed() {
        return 50;
    }


    public int getImpressionMinTimeViewed() {
        return 0;
    }

}
