/*
 * Client for a location service that is started, stopped, tuned by interval and delay, polled for
 * status and observed through state listeners. Each method builds a fresh CompletableTask, forwards the
 * request with that task to the service of the ServiceClient held by clientHolder, and returns the
 * task at once, so results arrive asynchronously through the task. The service is called only when
 * ensureConnected accepts the task; otherwise the task goes back without a request being sent.
 */
package app.location;

import android.content.Context;

import tasks.Task;
import tasks.CompletableTask;

public class LocationServiceClient {

    public final Context context;
    /**
     * Created once in the constructor and reused by every call; each method reads its connection
     * afresh.
     */
    public ClientConnection clientHolder;
    /**
     * STATUS_ENABLED and STATUS_DISABLED share the values 1 and 2 with MODE_ONE and MODE_TWO, so
     * these constants cannot be told apart by value alone.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int STATUS_DISABLED = 2;
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_NONE = 0;

    public LocationServiceClient(Context context) {
        this.context = context;
        this.clientHolder = new ClientConnection(context);
    }

    public Task<Long> setInterval(long interval) {
        CompletableTask<Long> task = new CompletableTask<>();
        ServiceClient client = this.clientHolder.connection;
        // If ensureConnected returns false, nothing is sent and the task is returned as is; the
        // same guard precedes every service call below.
        if (client.ensureConnected(task)) {
            client.service.setInterval(interval, task);
        }
        return task;
    }

    public Task<Integer> getStatus() {
        CompletableTask<Integer> task = new CompletableTask<>();
        ServiceClient client = this.clientHolder.connection;
        if (client.ensureConnected(task)) {
            client.service.getStatus(task);
        }
        return task;
    }

    public Task<Boolean> registerStateListener(StateListener stateListener) {
        CompletableTask<Boolean> task = new CompletableTask<>();
        ServiceClient client = this.clientHolder.connection;
        if (client.ensureConnected(task)) {
            client.service.registerStateListener(stateListener, task);
        }
        return task;
    }

    public Task<Void> setDelay(long interval) {
        CompletableTask<Void> task = new CompletableTask<>();
        ServiceClient client = this.clientHolder.connection;
        if (client.ensureConnected(task)) {
            client.service.setDelay(interval, task);
        }
        return task;
    }

    public Task<Void> start() {
        CompletableTask<Void> task = new CompletableTask<>();
        ServiceClient client = this.clientHolder.connection;
        if (client.ensureConnected(task)) {
            client.service.start(task);
        }
        return task;
    }

    public Task<Void> stop() {
        CompletableTask<Void> task = new CompletableTask<>();
        ServiceClient client = this.clientHolder.connection;
        if (client.ensureConnected(task)) {
            client.service.stop(task);
        }
        return task;
    }

    public Task<Boolean> unregisterStateListener(StateListener stateListener) {
        CompletableTask<Boolean> task = new CompletableTask<>();
        ServiceClient client = this.clientHolder.connection;
        if (client.ensureConnected(task)) {
            client.service.unregisterStateListener(stateListener, task);
        }
        return task;
    }

    /**
     * Callback with an int state, passed to registerStateListener and unregisterStateListener.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }
}
