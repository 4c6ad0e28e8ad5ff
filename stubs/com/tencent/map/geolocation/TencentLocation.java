/* Stand-in for the Tencent location SDK's TencentLocation: a fix in GCJ-02 with its address. */
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getSpeed();

    long getTime();

    String getProvince();

    String getCity();

    String getAddress();
}
