/* Stand-in for the Mintegral ads SDK's splash bid request (not served): the slot it bids for. */
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    final String placementId;
    final String unitId;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int countdownSeconds, int orientation, int logoSize) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
