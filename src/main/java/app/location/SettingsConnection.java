/*
 * Pairs a context with a ServiceClient created from it, registering a connection callback that
 * does nothing on connect and a failure listener that only reads the result's error code;
 * LocationSettingsClient forwards all its service calls through the connection field.
 */
package app.location;

import android.content.Context;

import api.ConnectionCallback;
import api.ConnectionFailedListener;
import common.ConnectionResult;

public final class SettingsConnection {
    public final ServiceClient connection;
    public final Context context;

    public SettingsConnection(Context context) {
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
}
