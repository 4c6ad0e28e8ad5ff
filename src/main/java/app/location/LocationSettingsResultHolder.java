/*
 * Wraps a LocationSettingsResult so its mStates field can be read as LocationSettingsStates;
 * getSettingsStates needs a non-null stored result or it throws NullPointerException.
 */
package app.location;

import com.oplus.ocs.location.LocationSettingsResult;
import com.oplus.ocs.location.LocationSettingsStates;

public class LocationSettingsResultHolder extends ResultHolder<LocationSettingsResult> {

    public LocationSettingsResultHolder(LocationSettingsResult value) {
        super(value);
    }

    public LocationSettingsStates getSettingsStates() {
        LocationSettingsResult locationSettingsResult = getValue();
        return locationSettingsResult.mStates;
    }
}
