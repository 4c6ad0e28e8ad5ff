/*
 * Bridges the locally stored VAST replay back to LocalCacheLoader's listener. A parsed ad is
 * reported as loaded, while VAST errors are dropped without notifying anyone.
 */
package com.belrenor.adloader;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.http.VastListener;

public final class LocalCacheCallback implements VastListener {
    public final LocalCacheLoader owner;

    public LocalCacheCallback(LocalCacheLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onVastError(String message, String url) {
        // Errors ignored
    }

    @Override
    public final void onVastLoaded(TemplateAdItem ad) {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }
}
