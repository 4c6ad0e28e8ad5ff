/* Stand-in for the Tencent map SDK's LocationRegion: the region a device is in, by name, and who hears it change. */
package com.tencent.tencentmap.mapsdk.maps.model;

public class LocationRegion {
    public enum RegionName {
        MAINLAND, HONGKONG, MACAO, TAIWAN, OVERSEA
    }

    public interface LocationRegionChangedListener {
        void onLocationRegionChanged(LocationRegion previousRegion, LocationRegion currentRegion);
    }

    private final RegionName name;

    public LocationRegion() {
        this(RegionName.MAINLAND);
    }

    public LocationRegion(RegionName name) {
        this.name = name;
    }

    public RegionName getName() {
        return name;
    }

    @Override
    public String toString() {
        return name.name();
    }
}
