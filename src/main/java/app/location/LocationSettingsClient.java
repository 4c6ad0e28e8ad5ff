/*
 * Client for location-settings queries: checking settings, reading whether location is on,
 * recording an error, exchanging an extras Bundle and starting a Wi-Fi scan. Both constructors
 * keep the application context and build a SettingsConnection on it, and every method returns a
 * fresh CompletableTask after forwarding to the service only when ensureConnected accepts it. Only
 * checkLocationSettings checks location permission and input before connecting.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.oplus.ocs.location.LocationSettingsRequest;

import tasks.Task;
import tasks.CompletableTask;

public class LocationSettingsClient {

    public final Context context;
    public SettingsConnection connection;

    /**
     * Uses the application context, so the client and its connection do not hold the Activity
     * itself.
     */
    public LocationSettingsClient(Activity activity) {
        this.context = activity.getApplicationContext();
        this.connection = new SettingsConnection(this.context);
    }

    public LocationSettingsClient(Context context) {
        this.context = context.getApplicationContext();
        this.connection = new SettingsConnection(this.context);
    }

    public Task<LocationSettingsResultHolder> checkLocationSettings(LocationSettingsRequest request) {
        context.getPackageName();
        SettingsConnection connection = this.connection;
        CompletableTask<LocationSettingsResultHolder> task = new CompletableTask<>();
        // Checks run in order: missing location permission fails the task before a null request is
        // looked at, and neither failure touches the connection.
        if (!PermissionUtils.hasLocationPermission(connection.context)) {
            PermissionErrors.fail("The lack of location permission", task);
        } else if (request == null) {
            InputErrors.fail("Input is null", task);
        } else {
            ServiceClient connection2 = connection.connection;
            if (connection2.ensureConnected(task)) {
                connection2.service.checkLocationSettings(request, task);
            }
        }
        return task;
    }

    /**
     * No permission check here, unlike checkLocationSettings.
     */
    public Task<Boolean> isLocationEnabled() {
        SettingsConnection connection = this.connection;
        CompletableTask<Boolean> task = new CompletableTask<>();
        ServiceClient connection2 = connection.connection;
        if (connection2.ensureConnected(task)) {
            connection2.service.isLocationEnabled(task);
        }
        return task;
    }

    public Task<Void> recordError(String pkgName, int errorCode) {
        String.valueOf(errorCode);
        SettingsConnection connection = this.connection;
        CompletableTask<Void> task = new CompletableTask<>();
        ServiceClient connection2 = connection.connection;
        if (connection2.ensureConnected(task)) {
            connection2.service.recordError(pkgName, errorCode, task);
        }
        return task;
    }

    /**
     * The Bundle is forwarded as given, null included.
     */
    public Task<Bundle> sendExtras(Bundle param) {
        SettingsConnection connection = this.connection;
        CompletableTask<Bundle> task = new CompletableTask<>();
        ServiceClient connection2 = connection.connection;
        if (connection2.ensureConnected(task)) {
            connection2.service.sendExtras(param, task);
        }
        return task;
    }

    public Task<Integer> startWifiScan(String pkgName) {
        String.valueOf(pkgName);
        SettingsConnection connection = this.connection;
        CompletableTask<Integer> task = new CompletableTask<>();
        ServiceClient connection2 = connection.connection;
        if (connection2.ensureConnected(task)) {
            connection2.service.startWifiScan(pkgName, task);
        }
        return task;
    }
}
