/*
 * Callbacks through which an ad load reports that the ad was loaded, that it failed with an error,
 * or that it was prepared before delivery.
 */
package com.belrenor.adloader;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.error.OfferError;

public interface AdLoadListener {
    void onAdLoaded(TemplateAdItem ad);

    void onAdLoadFailed(TemplateAdItem ad, OfferError error);

    void onAdPrepared(TemplateAdItem ad);
}
