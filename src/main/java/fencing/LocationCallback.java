package fencing;

import android.location.Location;

/**
 * Used for receiving asynchronous notifications when a Location is available.
 */
public interface LocationCallback {
    /**
     * The method called when Location obtained.
     *
     * @param location The location of device obtained.
     */
    void onLocation(Location location);
}
