// Stand-in for the BeiZi SDK's GeoCoordinates (ad SDK, not served): the coordinate systems a location may be in.
package com.dalrilor.fusion;

public final class GeoCoordinates {
    public enum CoordinateType {
        WGS_84, GCJ_02, BD_09
    }
}
