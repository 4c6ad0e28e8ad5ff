/* Stand-in for the AMap search SDK's Tip: one input suggestion. */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String address;
    private final LatLonPoint point;

    public Tip(String name, String address, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.point = point;
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLonPoint getPoint() { return point; }
}
