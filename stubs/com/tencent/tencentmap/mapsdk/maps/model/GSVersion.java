/* Stand-in for the Tencent map SDK's GSVersion: the approval numbers of the base and satellite map data. */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class GSVersion {
    public final String baseMapVersion;
    public final String satelliteMapVersion;

    public GSVersion(String baseMapVersion, String satelliteMapVersion) {
        this.baseMapVersion = baseMapVersion;
        this.satelliteMapVersion = satelliteMapVersion;
    }
}
