/*
 * Callback receiving a status string; GeofencingClient.addGeofences takes one.
 */
package app.location;

public interface GeofenceStatusListener {
    void onStatus(String status);
}
