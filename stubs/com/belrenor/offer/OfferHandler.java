// Stand-in for the ad SDK's OfferHandler (not in the tree): the handler of the SDK's own offers; it keeps the Wi-Fi name its requests were made on.
package com.belrenor.offer;

import android.content.Context;

import com.belrenor.admodel.AdItem;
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

    public void fillDataFetchStatus(Context context, AdItem adItem, AdSession session) {
    }
}
