/*
 * Stand-in for the OPPO OCS device service as the location clients reach it through ServiceClient.service (a
 * system service of ColorOS, not to be had): the members they call. ServiceClient never connects to it here.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Bundle;

import com.oplus.ocs.location.GeofencingRequest;
import com.oplus.ocs.location.LocationSettingsRequest;
import com.oplus.ocs.location.enhance.CellFencingRequest;
import com.oplus.ocs.location.enhance.WifiFencingRequest;

import java.util.List;

import fencing.CellFenceResultListener;
import fencing.CellFenceStatusListener;
import fencing.LocationCallback;
import fencing.WifiFenceResultListener;
import fencing.WifiFenceStatusListener;
import tasks.ResultCallback;

public interface OcsService {
    void setInterval(long interval, ResultCallback<Long> task);

    void getStatus(ResultCallback<Integer> task);

    void registerStateListener(LocationServiceClient.StateListener listener, ResultCallback<Boolean> task);

    void unregisterStateListener(LocationServiceClient.StateListener listener, ResultCallback<Boolean> task);

    void setDelay(long delay, ResultCallback<Void> task);

    void start(ResultCallback<Void> task);

    void stop(ResultCallback<Void> task);

    void checkLocationSettings(LocationSettingsRequest request, ResultCallback<LocationSettingsResultHolder> task);

    void isLocationEnabled(ResultCallback<Boolean> task);

    void recordError(String packageName, int errorCode, ResultCallback<Void> task);

    void sendExtras(Bundle extras, ResultCallback<Bundle> task);

    void startWifiScan(String packageName, ResultCallback<Integer> task);

    void startWifiScan(int scanInterval, int scanTime, ResultCallback<Void> task);

    void addGeofences(GeofencingRequest request, PendingIntent intent, GeofenceStatusListener listener, ResultCallback<Void> task);

    void getVersion(ResultCallback<Integer> task);

    void requestLocation(int type, LocationCallback callback, ResultCallback<List<String>> task);

    void addCellFences(CellFencingRequest request, PendingIntent intent, CellFenceStatusListener listener, ResultCallback<Void> task);

    void removeCellFences(PendingIntent intent, ResultCallback<Void> task);

    void removeCellFencesById(List<String> ids, ResultCallback<Void> task);

    void getCellFenceIds(ResultCallback<List<String>> task);

    void setCellFenceListener(CellFenceResultListener listener, ResultCallback<Void> task);

    void addWifiFences(WifiFencingRequest request, PendingIntent intent, WifiFenceStatusListener listener, ResultCallback<Void> task);

    void removeWifiFences(PendingIntent intent, ResultCallback<Void> task);

    void removeWifiFencesById(List<String> ids, ResultCallback<Void> task);

    void getWifiFenceIds(ResultCallback<List<String>> task);

    void setWifiFenceListener(WifiFenceResultListener listener, ResultCallback<Void> task);
}
