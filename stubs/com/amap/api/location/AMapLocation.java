/* Stand-in for the AMap location SDK's AMapLocation: an android.location.Location in GCJ-02 with its address. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String address = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
