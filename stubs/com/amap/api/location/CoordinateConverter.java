/* Stand-in for the AMap location SDK's CoordinateConverter: GPS (WGS-84) to GCJ-02, and whether a point is in China. */
package com.amap.api.location;

import android.content.Context;

import mapstub.Places;

public class CoordinateConverter {
    public enum CoordType { GPS }

    private CoordType from = CoordType.GPS;
    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        double[] gcj = Places.wgsToGcj(latitude, longitude);
        return gcj[0] != latitude || gcj[1] != longitude;
    }

    public CoordinateConverter from(CoordType type) { from = type; return this; }

    public CoordinateConverter coord(DPoint point) throws Exception { this.point = point; return this; }

    public DPoint convert() throws Exception {
        if (point == null) throw new IllegalArgumentException("no point");
        double[] gcj = Places.wgsToGcj(point.getLatitude(), point.getLongitude());
        return new DPoint(gcj[0], gcj[1]);
    }
}
