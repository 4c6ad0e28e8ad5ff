/*
 * Registers geofences with the location service. The constructor builds a ServiceClient with a
 * no-op connection callback and a failure listener that only reads the error code, and
 * addGeofences checks permission and input before forwarding the request, PendingIntent, listener
 * and task.
 */
package app.location;

import android.app.PendingIntent;
import android.content.Context;

import com.oplus.ocs.location.GeofencingRequest;

import api.ConnectionCallback;
import api.ConnectionFailedListener;
import common.ConnectionResult;
import tasks.Task;
import tasks.CompletableTask;

public final class GeofencingClient {
    public final Context context;
    public final ServiceClient connection;

    public GeofencingClient(Context context) {
        this.context = context;
        this.connection = ServiceClient.create(context).addConnectionCallback(new ConnectionCallback() {
            @Override
            public final void onConnected() {
            }
        }).addConnectionFailedListener(new ConnectionFailedListener() {
            @Override
            public final void onConnectionFailed(ConnectionResult result) {
                result.getClass();
                result.getErrorCode();
            }
        });
    }

    public final Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent, GeofenceStatusListener listener) {
        CompletableTask<Void> result = new CompletableTask<>();
        this.context.getPackageName();
        // Permission is checked first, so a caller lacking it gets the permission failure even
        // with null arguments.
        if (!PermissionUtils.hasLocationPermission(this.context)) {
            PermissionErrors.fail("The lack of location permission", result);
            return result;
        } else if (request == null || pendingIntent == null) {
            InputErrors.fail("Input is null", result);
            return result;
        } else {
            ServiceClient connection2 = this.connection;
            if (connection2.ensureConnected(result)) {
                connection2.service.addGeofences(request, pendingIntent, listener, result);
            }
            return result;
        }
    }
}
