/*
 * Resolves an ad for one session in three stages. It first parses the response already on hand,
 * then falls back to the loader's cache, then fetches from the server with AdLoadResultHandler
 * taking the reply. Throwables in the first two stages are swallowed so that the next stage runs.
 * An ad found locally is reported as prepared and then passed to the loader's delivery step, as on
 * the server path.
 */
package com.belrenor.adloader;

import android.text.TextUtils;

import com.belrenor.ads.AdLoadHandler;
import com.belrenor.ads.AdLoadTracker;
import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.bidding.AdParser;
import com.belrenor.fetch.AdFetcher;
import com.belrenor.response.AdResponse;
import com.belrenor.session.AdSession;

import org.json.JSONObject;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader loader;
    public final AdSession request;
    public final AdResponse response;
    public final AdLoadTracker tracker;
    public final AdLoadListener listener;

    public AdLoadRunnable(AdLoader loader, AdSession request, AdResponse response,
                          AdLoadTracker tracker, AdLoadHandler handler) {
        this.loader = loader;
        this.request = request;
        this.response = response;
        this.tracker = tracker;
        this.listener = handler;
    }

    @Override
    public final void run() {
        AdLoader loader = this.loader;
        AdSession request = this.request;
        AdResponse response = this.response;
        AdLoadTracker tracker = this.tracker;
        AdLoadListener listener = this.listener;

        TemplateAdItem ad = null;

        // Parse response if available
        if (response != null) {
            TemplateAdItem parsed = null;
            try {
                if (!TextUtils.isEmpty(response.rawJson)) {
                    JSONObject jsonObject = response.jsonObject;
                    // The pre-parsed JSONObject is reused when present; otherwise rawJson is
                    // parsed here, and a malformed string throws into the catch, which leaves
                    // parsed null.
                    JSONObject root = jsonObject == null ? new JSONObject(response.rawJson) : jsonObject;
                    parsed = AdParser.parse(request.bidId, root, response.rawJson, request.adType, false);
                    if (parsed != null) {
                        parsed.sessionTag = request.sessionTag;
                    }
                }
            } catch (java.lang.Throwable t) {
            }
            // A parsed ad is only used if it could be cached
            if (parsed != null) {
                try {
                    loader.cacheAd(parsed, request);
                    ad = parsed;
                } catch (java.lang.Throwable t) {
                }
            }
        }

        // Try loading from cache if no new ad
        if (ad == null) {
            try {
                // This also runs when the response is null or its rawJson is empty, and when
                // caching the parsed ad threw.
                ad = loader.loadFromCache(request);
            } catch (java.lang.Throwable t) {
            }
        }

        // On a fetch, control leaves this runnable. The result or the failure arrives later
        // through the handler, which holds the same listener and tracker.
        if (ad == null) {
            // Nothing available locally, fetch from server
            new AdFetcher(request).fetch(0, new AdLoadResultHandler(loader, request, listener, tracker));
        } else {
            if (listener != null) {
                listener.onAdPrepared(ad);
            }
            loader.deliverAd(ad, request, tracker, listener);
        }
    }
}
