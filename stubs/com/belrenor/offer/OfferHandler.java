// Stand-in for the ad SDK's OfferHandler (not in the tree): the handler of the SDK's own offers; it keeps the Wi-Fi name its requests were made on.
package com.belrenor.offer;

public class OfferHandler {
    public String ssid;

    public void resetSSID() {
        ssid = null;
    }
}
