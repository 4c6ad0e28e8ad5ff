/*
 * Prepares an ad already held on the device so it can be delivered without a network fetch. A
 * template ad goes through the express SDK: it is initialised, reported as prepared, and delivered
 * only if its local resources are ready. A non-template ad with resolveMode 2 that is not marked
 * localCached has its stored VAST parse result read from the offer database by bid id and replayed
 * through a VastParser; the outcome reaches the listener through LocalCacheCallback. Any other
 * item, including null, leads to no action.
 */
package com.belrenor.adloader;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.ads.AdLoadTracker;
import com.belrenor.ads.LoadCallbackAdapter;
import com.belrenor.bidding.OfferDatabaseHolder;
import com.belrenor.express.ExpressSdk;
import com.belrenor.http.VastErrorReporter;
import com.belrenor.http.VastParser;
import com.belrenor.http.VastSession;
import com.belrenor.session.AdSession;
import com.belrenor.database.StorageFactory;
import com.belrenor.database.StorageProvider;

import org.json.JSONArray;

public final class LocalCacheLoader implements Runnable {
    public final AdLoader loader;
    public final AdUnitBase adItem;
    public final AdSession session;
    public final AdLoadTracker tracker;
    public final AdLoadListener listener;

    public LocalCacheLoader(AdLoader loader, TemplateAdItem item, AdSession session,
                             AdLoadTracker tracker, LoadCallbackAdapter listener) {
        this.loader = loader;
        this.adItem = item;
        this.session = session;
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdUnitBase item = adItem;
        if (item != null && item instanceof TemplateAdItem) {
            // A non-empty template name selects the express SDK path. If the SDK is unavailable,
            // the run ends without delivery or a failure report.
            if (!TextUtils.isEmpty(((TemplateAdItem) item).templateName)) {
                // Template (express) ad
                if (ExpressSdk.isAvailable()) {
                    ExpressSdk.handler.initExpressSDK((TemplateAdItem) adItem);
                    TemplateAdItem tplItem = (TemplateAdItem) adItem;
                    if (listener != null) {
                        listener.onAdPrepared(tplItem);
                    }
                    // Availability is checked again before resource readiness is queried. Delivery
                    // happens only when both checks pass; otherwise the method falls through and
                    // ends without delivering.
                    if (ExpressSdk.isAvailable() && ExpressSdk.handler.isLocalResourceReady(tplItem, session)) {
                        loader.deliverAd(tplItem, session, tracker, listener);
                        return;
                    }
                }
            } else {
                AdItem baseItem = (AdItem) adItem;
                // An item without a template name is treated as an AdItem. Mode 2 without the
                // localCached flag selects the VAST replay; any other combination does nothing.
                if (baseItem.resolveMode == 2 && !baseItem.localCached) {
                    // Handle VAST local cache
                    OfferDatabaseHolder holder = OfferDatabaseHolder.getInstance();
                    Context ctx = loader.context;
                    String bidId = session.bidId;
                    // The shared database is created here the same way as on the server-result
                    // path, so both paths use the holder's single instance.
                    if (holder.database == null) {
                        holder.database = StorageFactory.create(StorageProvider.of(ctx.getApplicationContext()));
                    }
                    StorageFactory database = holder.database;
                    String vastJson = null;
                    // Locking on the database object serialises this read with any other code that
                    // synchronises on it. The cursor is closed in finally, even when the query
                    // throws.
                    synchronized (database) {
                        Cursor cursor = null;
                        try {
                            cursor = database.getWritableDatabase()
                                    .query("offer_data_cache", new String[]{"vast_parse_result"},
                                    "bid_id=?", new String[]{bidId}, null, null, null);
                            if (cursor != null && cursor.getCount() > 0) {
                                // Only the first matching row is read, so several rows for one bid
                                // id yield a single stored result.
                                cursor.moveToNext();
                                vastJson = cursor.getString(0);
                            }
                        } catch (java.lang.Throwable t) {
                            vastJson = null;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }

                    // A missing row, a query failure or an empty column leaves vastJson empty, and
                    // the run then ends silently.
                    if (!TextUtils.isEmpty(vastJson)) {
                        VastSession vastSession = new VastSession(loader.context, (TemplateAdItem) adItem, session);
                        LocalCacheCallback callback = new LocalCacheCallback(this);

                        if (!TextUtils.isEmpty(vastJson)) {
                            JSONArray vastArray = null;
                            try {
                                // The stored value is a JSON array of strings, one VAST document
                                // per element. If it fails to parse, vastArray stays null and the
                                // run ends with no report.
                                vastArray = new JSONArray(vastJson);
                            } catch (java.lang.Throwable t) {
                            }
                            if (vastArray != null) {
                                vastSession.listener = callback;
                                vastSession.remoteLoad = false;
                                VastErrorReporter reporter = new VastErrorReporter(vastSession);
                                VastParser parser = new VastParser(vastSession.context, true, reporter);
                                vastSession.parser = parser;
                                if (vastArray.length() > 0) {
                                    try {
                                        for (int i = 0; i < vastArray.length(); i++) {
                                            // Each element is fed in order to the same parser. A
                                            // throw on any element stops the loop and is reported
                                            // once, with code -3, through the parser's callback.
                                            parser.parse(vastArray.getString(i));
                                        }
                                    } catch (java.lang.Throwable t) {
                                        parser.callback.onError(-3, "VAST extractByLocalData error with error.");
                                    }
                                } else {
                                    // An empty array is reported directly through the reporter,
                                    // also with code -3.
                                    reporter.onError(-3, "VAST extractByLocalData error with empty data.");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
