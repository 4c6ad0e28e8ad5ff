// Stand-in for the OPPO OCS base SDK's ServiceClient (under the renamed package `app.location`; the SDK and its device service are not to be had): a client for a context that keeps its connection callbacks and failure listeners.
package app.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.ConnectionCallback;
import api.ConnectionFailedListener;

public final class ServiceClient {
    private final Context context;
    private final List<ConnectionCallback> connectionCallbacks = new ArrayList<>();
    private final List<ConnectionFailedListener> failedListeners = new ArrayList<>();

    private ServiceClient(Context context) {
        this.context = context;
    }

    public static ServiceClient create(Context context) {
        return new ServiceClient(context);
    }

    public ServiceClient addConnectionCallback(ConnectionCallback callback) {
        connectionCallbacks.add(callback);
        return this;
    }

    public ServiceClient addConnectionFailedListener(ConnectionFailedListener listener) {
        failedListeners.add(listener);
        return this;
    }
}
