// Stand-in for the BeiZi SDK's LocationData (ad SDK, not served): a location its init may report.
package com.dalrilor.fusion;

public abstract class LocationData {
    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract GeoCoordinates.CoordinateType getCoordinateType();

    public abstract long getTime();
}
