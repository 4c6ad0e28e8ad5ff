/* Stand-in for the Tencent lbssearch SDK's Geo2AddressParam: the point to reverse-geocode (GCJ-02). */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public final LatLng location;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }
}
