/* Stand-in for the vivo ads SDK's location. */
package com.vivo.mobilead.model;

public class VLocation {
    public VLocation(double longitude, double latitude) { }
    public VLocation(double longitude, double latitude, long time) { }
}
