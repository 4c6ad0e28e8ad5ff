package fencing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.oplus.ocs.location.enhance.CellFencingRequest;
import com.oplus.ocs.location.enhance.WifiFencingRequest;

import java.util.List;

import tasks.CompletableTask;
import tasks.Task;

/**
 * The entry point for cell and Wi-Fi fencing interactions.
 *
 * <p> To obtain an instance, use {@link #FencingClient(Activity)}.
 */
public class FencingClient {

    public final Context context;

    public FenceRequester requester;

    /** Cell fence type */
    public static final int TYPE_CELL = 1;

    /** Wifi fence type */
    public static final int TYPE_WIFI = 2;

    /**
     * Constructs a client for accessing location info.
     * @param activity An activity in your application.
     */
    public FencingClient(final Activity activity) {
        this.context = activity.getApplicationContext();
        requester = new FenceRequester(context);
    }

    /**
     * Constructs a client for accessing location info.
     * @param context A context in your application.
     */
    public FencingClient(final Context context) {
        this.context = context.getApplicationContext();
        requester = new FenceRequester(this.context);
    }

    /**
     * Gets the version of the fence service.
     * @return A Task object of integer will return the version number of the service.
     */
    public Task<Integer> getVersion() {
        CompletableTask<Integer> task = new CompletableTask<Integer>();
        return requester.getVersion(task);
    }

    /**
     * Requests location information from the service provider side.
     * The call is asynchronous.
     *
     * The location permission is required.
     *
     * @param type A value indicates location wanted.
     *     <ul>
     *       <li>{@link FencingClient#TYPE_CELL} for cell location</li>
     *       <li>{@link FencingClient#TYPE_WIFI} for wifi location</li>
     *     </ul>
     * @param callback A {@link LocationCallback} object which receives the location.
     * @return A Task object of location info.
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public Task<List<String>> requestLocation(final int type, final LocationCallback callback) {
        CompletableTask<List<String>> task = new CompletableTask<List<String>>();
        return requester.requestLocation(type, callback, task);
    }

    /**
     * Requests cell location information from the service provider side.
     * The call is asynchronous.
     *
     * The location permission is required.
     *
     * @param callback A {@link LocationCallback} object which receives the location.
     * @return A Task object of location info.
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public Task<List<String>> requestLocation(final LocationCallback callback) {
        CompletableTask<List<String>> task = new CompletableTask<List<String>>();
        return requester.requestLocation(callback, task);
    }

    /**
     * Enable wifi scanning.
     * @param scanInterval the interval to do scanning.
     * @param scanTime the scanning time of each scanning period.
     * @return A Task object indicates starting wifi scan
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public Task<Void> startWifiScan(final int scanInterval, final int scanTime) {
        CompletableTask<Void> task = new CompletableTask<Void>();
        return requester.startWifiScan(task, scanInterval, scanTime);

    }

    /**
     * Sets the cell fence result listener.
     * @param resultCallback The object of CellFenceResultListener, which contains onResult method to interact with the details.
     * @return A Task object indicates setting the listener; it fails if resultCallback is null.
     */
    public Task<Void> setCellFenceListener(final CellFenceResultListener resultCallback) {
        CompletableTask<Void> task = new CompletableTask<Void>();
        return requester.setCellFenceListener(resultCallback, task);
    }

    /**
     * Adds cell fences. When a cell fence is triggered, the PendingIntent is sent.
     * @param cellFence The request, which contains a set of descriptors of cell fences.
     * @param packageIntent the intent scheduled to broadcast when cell fence status changes.
     * @return A Task object indicates adding cellFence; it fails if cellFence or packageIntent is null.
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public Task<Void> addCellFences(final CellFencingRequest cellFence, final PendingIntent packageIntent) {
        return requester.addCellFences(cellFence, packageIntent, null);
    }

    /**
     * Adds cell fences. When a cell fence is triggered, the PendingIntent is sent.
     * @param cellFence The request, which contains a set of descriptors of cell fences.
     * @param packageIntent The intent scheduled to broadcast when cell fence status changes.
     * @param fenceStatusListener The callback will notify the client when the status of a cell fence changes.
     * This parameter can be null.
     * @return A Task object indicates adding cellFence; it fails if cellFence or packageIntent is null.
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public Task<Void> addCellFences(final CellFencingRequest cellFence,
                               final PendingIntent packageIntent,
                               final CellFenceStatusListener fenceStatusListener) {
        return requester.addCellFences(cellFence, packageIntent, fenceStatusListener);
    }

    /**
     * Release cell fences set previously with the given PendingIntent.
     * @param packageIntent  The PendingIntent used to add the cell fences.
     * @return A Task object indicates releasing; it fails if packageIntent is null.
     */
    public Task<Void> removeCellFences(final PendingIntent packageIntent) {
        CompletableTask<Void> task = new CompletableTask<Void>();
        return requester.removeCellFences(packageIntent, task);
    }

    /**
     * Release cell fences by id.
     *
     * @param queryIds A list of fence ids to unregister.
     * @return A Task object indicates unregistering; it fails if queryIds is null.
     */
    public Task<Void> removeCellFencesById(final List<String> queryIds) {
        CompletableTask<Void> task = new CompletableTask<Void>();
        return requester.removeCellFencesById(queryIds, task);
    }

    /**
     * Gets the ids of all cell fences currently set.
     * @return A Task object indicates all Cell fences registered.
     */
    public Task<List<String>> getCellFenceIds() {
        CompletableTask<List<String>> task = new CompletableTask<List<String>>();
        return requester.getCellFenceIds(task);
    }

    /**
     * Sets the Wi-Fi fence result listener.
     * @param resultCallback The object of WifiFenceResultListener, which contains onResult method to interact with the details.
     * @return A Task object indicates setting the listener; it fails if resultCallback is null.
     */
    public Task<Void> setWifiFenceListener(final WifiFenceResultListener resultCallback) {
        CompletableTask<Void> task = new CompletableTask<Void>();
        return requester.setWifiFenceListener(resultCallback, task);
    }

    /**
     * Adds Wi-Fi fences. When a Wi-Fi fence is triggered, the PendingIntent is sent.
     * @param wifiFence The request, which contains a set of descriptors of Wi-Fi fences.
     * @param packageIntent The intent scheduled to broadcast when wifi fence status changes.
     * @return A Task object indicates adding wifiFence; it fails if wifiFence or packageIntent is null.
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public Task<Void> addWifiFences(final WifiFencingRequest wifiFence, final PendingIntent packageIntent) {
        return requester.addWifiFences(wifiFence, packageIntent, null);
    }

    /**
     * Adds Wi-Fi fences. When a Wi-Fi fence is triggered, the PendingIntent is sent.
     * @param wifiFence The request, which contains a set of descriptors of Wi-Fi fences.
     * @param packageIntent The intent scheduled to broadcast when wifi fence status changes.
     * @param fenceStatusListener The callback will notify the client when the status of Wifi fence changes.
     * This parameter can be null.
     * @return A Task object indicates adding wifiFence; it fails if wifiFence or packageIntent is null.
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public Task<Void> addWifiFences(final WifiFencingRequest wifiFence,
                               final PendingIntent packageIntent,
                               final WifiFenceStatusListener fenceStatusListener) {
        return requester.addWifiFences(wifiFence, packageIntent, fenceStatusListener);
    }

    /**
     * Release Wi-Fi fences set previously with the given PendingIntent.
     * @param packageIntent  The PendingIntent used to add the Wi-Fi fences.
     * @return A Task object indicates releasing; it fails if packageIntent is null.
     */
    public Task<Void> removeWifiFences(final PendingIntent packageIntent) {
        CompletableTask<Void> task = new CompletableTask<Void>();
        return requester.removeWifiFences(packageIntent, task);
    }

    /**
     * Release Wi-Fi fences by id.
     *
     * @param queryIds A list of fence ids to unregister.
     * @return A Task object indicates unregistering; it fails if queryIds is null.
     */
    public Task<Void> removeWifiFencesById(final List<String> queryIds) {
        CompletableTask<Void> task = new CompletableTask<Void>();
        return requester.removeWifiFencesById(queryIds, task);
    }

    /**
     * Gets the ids of all Wi-Fi fences currently set.
     * @return A Task object indicates all Wi-Fi fences registered.
     */
    public Task<List<String>> getWifiFenceIds() {
        CompletableTask<List<String>> task = new CompletableTask<List<String>>();
        return requester.getWifiFenceIds(task);
    }

}
