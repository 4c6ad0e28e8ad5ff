/* Stand-in for the Sigmob ads SDK's native-ad request (not served). */
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {
    private final String placementId;

    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
}
