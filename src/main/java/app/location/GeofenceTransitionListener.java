/*
 * Callback receiving the geofences, a reason code and the request id of a result.
 */
package app.location;

import com.oplus.ocs.location.Geofence;

import java.util.List;

public interface GeofenceTransitionListener {
    void onResult(List<Geofence> list, int reason, String requestId);
}
