/* Stand-in for the Mintegral ads SDK's constants (not served): the key of a placement id in request maps. */
package com.mbridge.msdk;

public final class MBridgeConstans {
    public static final String PLACEMENT_ID = "placement_id";

    private MBridgeConstans() { }
}
