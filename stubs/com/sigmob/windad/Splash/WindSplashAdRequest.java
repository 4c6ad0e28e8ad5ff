/* Stand-in for the Sigmob ads SDK's splash request: slot, fetch delay and auto-hide. */
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    private final String placementId;
    private int fetchDelay;
    private boolean disableAutoHideAd;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public int getFetchDelay() { return fetchDelay; }
    public void setFetchDelay(int seconds) { fetchDelay = seconds; }
    public void setDisableAutoHideAd(boolean disable) { disableAutoHideAd = disable; }
}
