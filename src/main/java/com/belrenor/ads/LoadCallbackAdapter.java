/*
 * Adapts loader callbacks to the listener in a ListenerHolder. Loaded and failed events pass
 * through without the item, and prepare events are ignored.
 */
package com.belrenor.ads;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.error.OfferError;
import com.belrenor.adloader.AdLoadListener;

public final class LoadCallbackAdapter implements AdLoadListener {
    public final ListenerHolder holder;

    public LoadCallbackAdapter(ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
    }

    @Override
    public final void onAdPrepared(TemplateAdItem adItem) {
    }

    @Override
    public final void onAdLoaded(TemplateAdItem adItem) {
        ListenerHolder listenerHolder = this.holder;
        // A null holder drops the event. A holder that is present must carry a listener.
        if (listenerHolder != null) {
            listenerHolder.listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdLoadFailed(TemplateAdItem adItem, OfferError adError) {
        ListenerHolder listenerHolder = this.holder;
        if (listenerHolder != null) {
            listenerHolder.listener.onAdFailed(adError);
        }
    }
}
