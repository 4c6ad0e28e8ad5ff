// Stand-in for the ad SDK's AdLoader (not in the tree): loads the SDK's own offers; it notes which slot and bid are loading, keeps the ads it parsed, and hands an ad to the listener.
package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.ads.AdLoadTracker;
import com.belrenor.session.AdSession;

import java.util.concurrent.ConcurrentHashMap;

public class AdLoader {
    public Context context;
    public final ConcurrentHashMap<String, Boolean> loadingMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, TemplateAdItem> cachedAds = new ConcurrentHashMap<>();

    private static AdLoader instance;

    public static synchronized AdLoader from(Context context) {
        if (instance == null) {
            instance = new AdLoader();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /** The ad parsed for the session's slot and bid, or null. */
    public TemplateAdItem loadFromCache(AdSession session) {
        return cachedAds.get(session.slotId + session.bidId);
    }

    public void cacheAd(TemplateAdItem ad, AdSession session) {
        cachedAds.put(session.slotId + session.bidId, ad);
    }

    public void deliverAd(TemplateAdItem ad, AdSession session, AdLoadTracker tracker, AdLoadListener listener) {
        deliverVastAd(ad, session, listener);
    }

    public void deliverVastAd(TemplateAdItem ad, AdSession session, AdLoadListener listener) {
        loadingMap.put(session.slotId + session.bidId, Boolean.FALSE);
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }
}
