/*
 * Finishes a load once its resources are ready. On success or failure it first clears the loader's
 * in-progress flag for the slot and bid, then reports the ad to the listener, if one is set, as
 * loaded or failed.
 */
package com.belrenor.adloader;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.error.OfferError;
import com.belrenor.preload.LoadCallback;
import com.belrenor.session.AdSession;

public final class LoadCompletionCallback implements LoadCallback {
    public final AdLoader loader;
    public final AdSession request;
    public final AdLoadListener listener;
    public final TemplateAdItem ad;

    public LoadCompletionCallback(AdLoader loader, AdSession request, AdLoadListener listener, TemplateAdItem ad) {
        this.loader = loader;
        this.request = request;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onSuccess() {
        // The key is slotId and bidId joined with no separator: "s1" and "b2" give "s1b2". The
        // failure branch must build the same key to clear the same entry.
        loader.loadingMap.put(request.slotId + request.bidId, Boolean.FALSE);
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public final void onFailure(OfferError err) {
        loader.loadingMap.put(request.slotId + request.bidId, Boolean.FALSE);
        if (listener != null) {
            listener.onAdLoadFailed(ad, err);
        }
    }
}
