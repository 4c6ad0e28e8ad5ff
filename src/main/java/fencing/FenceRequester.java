package fencing;

import android.app.PendingIntent;
import android.content.Context;

import com.oplus.ocs.location.enhance.CellFencingRequest;
import com.oplus.ocs.location.enhance.WifiFencingRequest;

import java.util.List;
import java.util.Objects;

import app.location.ServiceClient;
import common.ConnectionResult;
import api.ConnectionFailedListener;
import api.ConnectionCallback;
import tasks.CompletableTask;
import tasks.Task;

/**
 * Client to interact with location interface.
 */
public final class FenceRequester {
    public final ServiceClient locationClient;
    public final Context context;

    public FenceRequester(final Context context) {
        this.context = context;
        locationClient = ServiceClient.create(context)
                .addConnectionCallback(new ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        // nothing to do once connected
                    }
                })
                .addConnectionFailedListener(new ConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(final ConnectionResult airlink) {
                        airlink.getErrorCode();
                    }
                });
    }

    /**
     * Get the service version information.
     *
     * @param task  An instance of Task.
     *
     * @return  A Task object of integer will return the version number of the service.
     */
    public Task<Integer> getVersion(final CompletableTask<Integer> task) {
        if (locationClient.ensureConnected(task)) {
            locationClient.service.getVersion(task);
        }
        return task;
    }

    /**
     * Request location info.
     *
     * @param type  A value indicates location wanted.
     *              {@link FencingClient#TYPE_CELL} for cell location
     *              {@link FencingClient#TYPE_WIFI} for wifi location
     * @param callback  A {@link LocationCallback} object which receives the location.
     * @param task  An instance of Task.
     *
     * @return          A Task object of location info.
     */
    public Task<List<String>> requestLocation(final int type, final LocationCallback callback, final CompletableTask<List<String>> task) {
        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        locationClient.requestLocation(type, callback, task);
        return task;
    }

    /**
     * Request cell location info.
     *
     * @param callback  A {@link LocationCallback} object which receives the location.
     * @param task  An instance of Task.
     *
     * @return          A Task object of location info.
     */
    public Task<List<String>> requestLocation(final LocationCallback callback, final CompletableTask<List<String>> task) {
        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        locationClient.requestLocation(1, callback, task);
        return task;
    }

    /**
     * Enable wifi scanning.
     * @param task  An instance of Task.
     * @param scanInterval the interval to do scanning.
     * @param scanTime the scanning time of each scanning period.
     * @return A Task object indicates starting wifi scan.
     */
    public Task<Void> startWifiScan(final CompletableTask<Void> task, final int scanInterval, final int scanTime) {
        if (scanInterval < 0 || scanTime < 0) {
            app.location.InputErrors.fail("wifi scan interval or duration are not allowed to be less than 0", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.startWifiScan(scanInterval, scanTime, task);
        }
        return task;
    }

    /**
     * Register cell fences. The result will be sent through the PendingIntent.
     *
     * @param cellFencingRequest    The cellFence will be requested.
     * @param packageIntent         The intent to be scheduled when state change.
     * @param statusListener        The callback will notify the client when the status of CellFences changes.
     *                              It can be null.
     *
     * @return A Task object indicates adding the cell fences.
     */
    public Task<Void> addCellFences(final CellFencingRequest cellFencingRequest,
                               final PendingIntent packageIntent,
                               final CellFenceStatusListener statusListener) {
        CompletableTask<Void> task = new CompletableTask<>();
        context.getPackageName();

        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        if (cellFencingRequest == null || packageIntent == null) {
            app.location.InputErrors.fail("Input is null", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.addCellFences(cellFencingRequest, packageIntent, statusListener, task);
        }
        return task;
    }

    /**
     * Release cell fences previously set with the given PendingIntent.
     *
     * @param packageIntent The PendingIntent used to add the cell fences.
     * @param task          An instance of Task.
     *
     * @return A Task object indicates releasing.
     */
    public Task<Void> removeCellFences(final PendingIntent packageIntent, final CompletableTask<Void> task) {
        "removeCellFences: PendingIntent=".concat(String.valueOf(packageIntent));

        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        if (packageIntent == null) {
            app.location.InputErrors.fail("Input is null", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.removeCellFences(packageIntent, task);
        }

        return task;
    }

    /**
     * Release cell fences by id.
     *
     * @param cellFenceId   A list of cell fence id that the user wants to unregister.
     * @param task          An instance of Task.
     *
     * @return A Task object indicates unregistering.
     */
    public Task<Void> removeCellFencesById(List<String> cellFenceId, final CompletableTask<Void> task) {
        Objects.toString(cellFenceId);
        context.getPackageName();

        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        if (cellFenceId == null) {
            app.location.InputErrors.fail("Input is null", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.removeCellFencesById(cellFenceId, task);
        }

        return task;
    }

    /**
     * Query the ids of the cell fences currently set.
     *
     * @param task  An instance of Task.
     * @return A Task object of the cell fence ids.
     */
    public Task<List<String>> getCellFenceIds(final CompletableTask<List<String>> task) {
        if (locationClient.ensureConnected(task)) {
            locationClient.service.getCellFenceIds(task);
        }
        return task;
    }

    /**
     * Sets the listener for cell fence results.
     *
     * @param cellFenceCallback The object of CellFenceResultListener, which contains onResult method to interact with the details.
     * @param task              An instance of Task
     *
     * @return A Task object indicates setting the listener.
     */
    public Task<Void> setCellFenceListener(final CellFenceResultListener cellFenceCallback,
                                      final CompletableTask<Void> task) {
        "setCellFenceListener: resultCallback=".concat(String.valueOf(cellFenceCallback));

        if (cellFenceCallback == null) {
            app.location.InputErrors.fail("resultCallback is null", task);
            return task;
        }
        if (locationClient.ensureConnected(task)) {
            locationClient.service.setCellFenceListener(cellFenceCallback, task);
        }

        return task;
    }

    /**
     * Register Wi-Fi fences. The result will be sent through the PendingIntent.
     *
     * @param wifiFencingRequest The wifi fence will be requested.
     * @param packageIntent The intent to be scheduled when state change.
     * @param fenceStatusListener The callback will notify the client when the status of WifiFences change.
     *                      It can be null.
     * @return A Task object indicates adding the Wi-Fi fences.
     */
    public Task<Void> addWifiFences(final WifiFencingRequest wifiFencingRequest,
                               final PendingIntent packageIntent,
                               final WifiFenceStatusListener fenceStatusListener) {
        CompletableTask<Void> task = new CompletableTask<>();
        context.getPackageName();
        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        if (wifiFencingRequest == null || packageIntent == null) {
            app.location.InputErrors.fail("Input is null", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.addWifiFences(wifiFencingRequest, packageIntent, fenceStatusListener, task);
        }

        return task;
    }

    /**
     * Release Wi-Fi fences previously set with the given PendingIntent.
     *
     * @param packageIntent The PendingIntent used to add the Wi-Fi fences.
     * @param task An instance of Task.
     * @return A Task object indicates releasing.
     */
    public Task<Void> removeWifiFences(final PendingIntent packageIntent, final CompletableTask<Void> task) {
        "removeWifiFences: PendingIntent=".concat(String.valueOf(packageIntent));

        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        if (packageIntent == null) {
            app.location.InputErrors.fail("Input is null", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.removeWifiFences(packageIntent, task);
        }

        return task;
    }

    /**
     * Query the ids of the Wi-Fi fences currently set.
     * @param task An instance of Task.
     * @return A Task object of the Wi-Fi fence ids.
     */
    public Task<List<String>> getWifiFenceIds(final CompletableTask<List<String>> task) {
        if (locationClient.ensureConnected(task)) {
            locationClient.service.getWifiFenceIds(task);
        }

        return task;
    }

    /**
     * Sets the listener for Wi-Fi fence results.
     *
     * @param wifiFenceCallback The object of WifiFenceResultListener, which contains onResult method to interact with the details.
     * @param task An instance of Task
     * @return A Task object indicates setting the listener.
     */
    public Task<Void> setWifiFenceListener(final WifiFenceResultListener wifiFenceCallback,
                                      final CompletableTask<Void> task) {
        "setWifiFenceListener: resultCallback=".concat(String.valueOf(wifiFenceCallback));

        if (wifiFenceCallback == null) {
            app.location.InputErrors.fail("resultCallback is null", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.setWifiFenceListener(wifiFenceCallback, task);
        }
        return task;
    }

    /**
     * Release Wi-Fi fences by id.
     *
     * @param wifiFenceId   A list of Wi-Fi fence id that the user wants to unregister.
     * @param task          An instance of Task.
     *
     * @return A Task object indicates unregistering.
     */
    public Task<Void> removeWifiFencesById(List<String> wifiFenceId, final CompletableTask<Void> task) {
        Objects.toString(wifiFenceId);
        context.getPackageName();

        if (!LocationPermissions.hasLocationPermission(context)) {
            app.location.PermissionErrors.fail("The lack of location permission", task);
            return task;
        }

        if (wifiFenceId == null) {
            app.location.InputErrors.fail("Input is null", task);
            return task;
        }

        if (locationClient.ensureConnected(task)) {
            locationClient.service.removeWifiFencesById(wifiFenceId, task);
        }

        return task;
    }
}
