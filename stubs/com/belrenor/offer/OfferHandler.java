// Stand-in for the ad SDK's OfferHandler (not in the tree): the handler of the SDK's own offers; it keeps the Wi-Fi name its requests were made on.
package com.belrenor.offer;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.lifecycle.ClickCallback;
import com.belrenor.lifecycle.ShowController;
import com.belrenor.session.AdSession;

public class OfferHandler {
    public String ssid;

    public void resetSSID() {
        ssid = null;
    }

    /** No offer SDK runs here. */
    public boolean isEnabled() {
        return false;
    }

    /** No offer SDK runs here. */
    public boolean isAvailable() {
        return false;
    }

    public void handleOfferClick(Context context, AdSession session, AdItem adItem, String source, String value,
                                 ClickCallback callback, ShowController showController) {
    }

    public void registerMarketReceiver(AdItem adItem) {
    }

    public void fillDataFetchStatus(Context context, AdItem adItem, AdSession session) {
    }
}
