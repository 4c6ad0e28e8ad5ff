/*
 * Holds a context and a ServiceClient built from it with a PackageUtils(0) connection callback and
 * a ConnectionReleaseListener(0) failure listener; LocationServiceClient reaches the service through the
 * connection field.
 */
package app.location;

import android.content.Context;

import common.ConnectionResult;

public final class ClientConnection {
    public final ServiceClient connection;
    public final Context context;

    public ClientConnection(Context context) {
        this.context = context;
        this.connection = ServiceClient.create(context).addConnectionCallback(new PackageUtils(0)).addConnectionFailedListener(new ConnectionReleaseListener(0));
    }

    public static void noop() {
    }

    public static void release(ConnectionResult result) {
        result.getClass();
        result.getErrorCode();
    }
}
