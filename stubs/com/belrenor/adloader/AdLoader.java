// Stand-in for the ad SDK's AdLoader (not in the tree): loads the SDK's own offers; it notes which slot and bid are loading, and hands a parsed VAST ad to the listener.
package com.belrenor.adloader;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.session.AdSession;

import java.util.concurrent.ConcurrentHashMap;

public class AdLoader {
    public final ConcurrentHashMap<String, Boolean> loadingMap = new ConcurrentHashMap<>();

    public void deliverVastAd(TemplateAdItem ad, AdSession session, AdLoadListener listener) {
        loadingMap.put(session.slotId + session.bidId, Boolean.FALSE);
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }
}
