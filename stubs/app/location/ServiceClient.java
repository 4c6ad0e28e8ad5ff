// Stand-in for the OPPO OCS base SDK's ServiceClient (under the renamed package `app.location`; the SDK and its device service are not to be had): a client for a context that keeps its connection callbacks and failure listeners; the service is never connected here, so each request fails as the client reports an absent service.
package app.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.ConnectionCallback;
import api.ConnectionFailedListener;
import common.ConnectionResult;
import fencing.LocationCallback;
import tasks.ResultCallback;

public final class ServiceClient {
    /** The service's connection-failure code: it is not on this device. */
    private static final int SERVICE_MISSING = 1;
    private final Context context;
    public OcsService service;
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

    /** Whether the service is connected; if not, the failure listeners hear it and the task fails. */
    public boolean ensureConnected(ResultCallback<?> task) {
        if (service != null) {
            return true;
        }
        for (ConnectionFailedListener listener : failedListeners) {
            listener.onConnectionFailed(new ConnectionResult(SERVICE_MISSING));
        }
        ErrorReporter.report("ocs service is unavailable", task);
        return false;
    }

    public void requestLocation(int type, LocationCallback callback, ResultCallback<List<String>> task) {
        if (ensureConnected(task)) {
            service.requestLocation(type, callback, task);
        }
    }
}
