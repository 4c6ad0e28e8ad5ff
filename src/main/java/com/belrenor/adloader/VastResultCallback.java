/*
 * Receives the outcome of a VAST parse for one session. A loaded ad is passed to the loader's VAST
 * delivery step, and an error is reported to the listener as code 30006 against the ad the
 * callback was created with.
 */
package com.belrenor.adloader;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.error.OfferError;
import com.belrenor.http.VastListener;
import com.belrenor.session.AdSession;

public final class VastResultCallback implements VastListener {
    public final AdLoader loader;
    public final AdSession request;
    public final AdLoadListener listener;
    public final TemplateAdItem ad;

    public VastResultCallback(AdLoader loader, AdSession request, AdLoadListener listener, TemplateAdItem ad) {
        this.loader = loader;
        this.request = request;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onVastLoaded(TemplateAdItem ad) {
        loader.deliverVastAd(ad, request, listener);
    }

    @Override
    public final void onVastError(String errCode, String errMsg) {
        // The code and message are bracketed: "-3" and "bad xml" give "[-3,bad xml]".
        String target = "[" + errCode + "," + errMsg + "]";
        listener.onAdLoadFailed(ad, new OfferError("30006", target));
    }
}
