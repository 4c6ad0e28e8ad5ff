/*
 * Base class for location updates with no-op defaults, so subclasses override only the events they
 * need.
 */
package app.location;

import com.oplus.ocs.location.LocationAvailability;
import com.oplus.ocs.location.LocationResult;

public abstract class LocationUpdateCallback {
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    public void onLocationResult(LocationResult locationResult) {
    }
}
