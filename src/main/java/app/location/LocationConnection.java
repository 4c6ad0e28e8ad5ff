/*
 * Pairs a context with a ServiceClient created from it, with a connection callback that does
 * nothing and a failure listener that only reads the error code; the connection field gives
 * callers the service.
 */
package app.location;

import android.content.Context;

import api.ConnectionCallback;
import api.ConnectionFailedListener;
import common.ConnectionResult;

public final class LocationConnection {
    public final ServiceClient connection;
    public final Context context;

    public LocationConnection(Context context) {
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
