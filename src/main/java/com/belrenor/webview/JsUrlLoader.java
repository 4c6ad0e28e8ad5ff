/*
 * Loads extra URLs into a web view when the page URL contains configured keys. The config is a
 * JSON object parsed from the ad item's placementId, mapping URL fragments to URLs to load; a
 * parse failure or a null ad item leaves it null, and loadMatchedUrls then does nothing.
 */
package com.belrenor.webview;

import android.webkit.WebView;

import com.belrenor.admodel.AdItem;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsUrlLoader {
    public JSONObject config;
    /**
     * Keys already fired, so each key loads its URL at most once per loader, even across repeated
     * page loads.
     */
    public final HashMap firedUrls = new HashMap(3);

    public JsUrlLoader(AdItem adItem) {
        try {
            config = adItem != null ? new JSONObject(adItem.placementId) : null;
        } catch (Throwable ignored) {
        }
    }

    public final void loadMatchedUrls(WebView webView, String url) {
        JSONObject config = this.config;
        if (config != null) {
            try {
                Iterator<String> iterator = config.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    // A key "pay" matches any url containing "pay"; a second match for the same
                    // key is skipped.
                    if (key != null && url != null
                            && url.contains(key) && firedUrls.get(key) == null) {
                        firedUrls.put(key, Boolean.TRUE);
                        webView.loadUrl(config.optString(key));
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
