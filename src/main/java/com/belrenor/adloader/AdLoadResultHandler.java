/*
 * Handles the server reply for an ad fetch that starts when nothing was found locally. A reply
 * that parses into an ad is tagged with the session, cached through the loader and written to the
 * offer database on a background task. The ad is then reported as prepared and handed to the
 * loader's delivery step. A reply that cannot be parsed, an empty reply and a network failure all
 * reach the listener as error code 30001.
 */
package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.ads.AdLoadTracker;
import com.belrenor.bidding.AdParser;
import com.belrenor.bidding.OfferDataUpdater;
import com.belrenor.bidding.OfferDatabaseHolder;
import com.belrenor.error.OfferError;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.callback.ResultListener;
import com.belrenor.sdk.api.AdError;
import com.belrenor.session.AdSession;
import com.belrenor.database.StorageFactory;
import com.belrenor.database.StorageProvider;

import org.json.JSONObject;

public final class AdLoadResultHandler implements ResultListener {
    public final AdLoader loader;
    public final AdSession request;
    public final AdLoadListener listener;
    public final AdLoadTracker tracker;

    public AdLoadResultHandler(AdLoader loader, AdSession request, AdLoadListener listener, AdLoadTracker tracker) {
        this.loader = loader;
        this.request = request;
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public final void onStart(int v) {
        // Progress ignored
    }

    @Override
    public final void onSuccess(int statusCode, Object obj) {
        TemplateAdItem ad = null;
        try {
            JSONObject response = (JSONObject) obj;
            // Any exception here, including a reply that is not a JSONObject, leaves ad null and
            // sends control to the failure branch. An empty raw-JSON string is passed here, while
            // the local path passes the response's raw string.
            ad = AdParser.parse(request.bidId, response, "", request.adType, false);
        } catch (Exception ex) {
        }
        if (ad != null) {
            ad.sessionTag = request.sessionTag;
            loader.cacheAd(ad, request);
            OfferDatabaseHolder holder = OfferDatabaseHolder.getInstance();
            Context ctx = loader.context;
            String placementId = request.slotId;
            String requestId = request.requestId;
            String bidId = request.bidId;
            String jsonStr = obj.toString();
            // The shared database holder is created from the application context on first use, and
            // later callers reuse that instance.
            if (holder.database == null) {
                holder.database = StorageFactory.create(StorageProvider.of(ctx.getApplicationContext()));
            }
            // Store the offer data in the background
            TaskExecutor.getInstance().execute(new OfferDataUpdater(holder, placementId, requestId, bidId, jsonStr));
            // The ad is reported as prepared before delivery, in the same order AdLoadRunnable
            // uses for a local hit.
            if (listener != null) listener.onAdPrepared(ad);
            loader.deliverAd(ad, request, tracker, listener);
        } else if (listener != null) {
            // When a non-null reply fails to parse, its text becomes the error detail; a null
            // reply gets a fixed message.
            String detail = obj != null ? obj.toString() : "No Ad Return.";
            listener.onAdLoadFailed(null, new OfferError("30001", detail));
        }
    }

    @Override
    public final void onFailure(int statusCode, String msg, AdError err) {
        if (listener != null) {
            listener.onAdLoadFailed(null, new OfferError("30001", msg));
        }
    }
}
