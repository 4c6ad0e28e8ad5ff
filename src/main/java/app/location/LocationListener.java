/*
 * Single-method callback invoked with a changed Location.
 */
package app.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
