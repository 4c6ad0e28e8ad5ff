/* Stand-in for the Mintegral ads SDK's ids of an ad slot (not served): its placement and unit. */
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getPlacementId() { return placementId; }
    public String getUnitId() { return unitId; }

    /** Posts an answer to the main thread, where the SDK's callbacks arrive. */
    static void post(Runnable answer) { new android.os.Handler(android.os.Looper.getMainLooper()).post(answer); }

    @Override
    public String toString() { return placementId + "/" + unitId; }
}
