/*
 * Rebuilds a geofence event from an Intent's extras: fromIntent reads the error code, transition,
 * triggering location and geofence list under the EXTRA_ keys and stores them in final fields that
 * the getters return unchanged. Missing int extras become -1 and missing object extras become
 * null.
 */
package app.location;

import android.content.Intent;
import android.location.Location;

import com.oplus.ocs.location.Geofence;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GeofencingEvent {
    public static final String EXTRA_GEOFENCE_ERROR_CODE = "com.oplus.ocs.location.extra.geofence_error_code";
    public static final String EXTRA_GEOFENCE_LIST = "com.oplus.ocs.location.extra.geofence_list";
    public static final String EXTRA_TRANSITION = "com.oplus.ocs.location.extra.transition";
    public static final String EXTRA_TRIGGERING_LOCATION = "com.oplus.ocs.location.extra.triggering_location";
    public static final String TAG = "GeofencingEvent";
    public final int errorCode;
    public final List<Geofence> geofences;
    public final Location triggeringLocation;
    public final int transition;

    public GeofencingEvent(int errorCode, int transition, List<Geofence> geofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.geofences = geofences;
        this.triggeringLocation = triggeringLocation;
    }

    /**
     * Nullable.
     */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        // A missing extra yields -1, the same value hasError treats as no error, so an intent
        // carrying no error code reads as error-free.
        int errorCode = intent.getIntExtra(EXTRA_GEOFENCE_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        Location triggeringLocation = intent.getParcelableExtra(EXTRA_TRIGGERING_LOCATION);
        // The serializable extra is cast to ArrayList; an absent extra gives null, and an extra of
        // another type throws ClassCastException.
        List<Geofence> geofences = (ArrayList<Geofence>) intent.getSerializableExtra(EXTRA_GEOFENCE_LIST);
        Objects.toString(geofences);
        return new GeofencingEvent(errorCode, transition, geofences, triggeringLocation);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getTransition() {
        return this.transition;
    }

    /**
     * Nullable.
     */
    public List<Geofence> getGeofences() {
        return this.geofences;
    }

    public Location getTriggeringLocation() {
        return this.triggeringLocation;
    }

    /**
     * True for any code other than -1, including 0; for example an intent with error code 0
     * reports an error.
     */
    public boolean hasError() {
        return this.errorCode != -1;
    }
}
