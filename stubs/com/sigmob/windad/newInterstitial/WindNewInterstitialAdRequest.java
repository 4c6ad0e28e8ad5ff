/* Stand-in for the Sigmob ads SDK's interstitial request. */
package com.sigmob.windad.newInterstitial;

import java.util.Map;

public class WindNewInterstitialAdRequest {
    private final String placementId;
    private boolean enableKeepOn;

    public WindNewInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public boolean isEnableKeepOn() { return enableKeepOn; }
    public void setEnableKeepOn(boolean keepOn) { enableKeepOn = keepOn; }
}
