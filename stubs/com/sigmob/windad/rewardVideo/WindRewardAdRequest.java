/* Stand-in for the Sigmob ads SDK's reward video request. */
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    private final String placementId;
    private boolean enableKeepOn;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public boolean isEnableKeepOn() { return enableKeepOn; }
    public void setEnableKeepOn(boolean keepOn) { enableKeepOn = keepOn; }
}
