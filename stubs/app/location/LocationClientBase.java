/*
 * Stand-in for the OPPO OCS base SDK's LocationClientBase (under the renamed package `app.location`; not served): the
 * requests that a client of the OCS location service answers, each through its ResultCallback. LocationClient is
 * the one client; the variant passed up changes nothing.
 */
package app.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.oplus.ocs.base.common.AuthResult;
import com.oplus.ocs.location.GeofencingRequest;
import com.oplus.ocs.location.LocationRequest;
import com.oplus.ocs.location.enhance.CellFencingRequest;
import com.oplus.ocs.location.enhance.WifiFencingRequest;

import java.util.List;

import fencing.CellFenceResultListener;
import fencing.CellFenceStatusListener;
import fencing.LocationCallback;
import fencing.WifiFenceResultListener;
import fencing.WifiFenceStatusListener;
import tasks.ResultCallback;

public abstract class LocationClientBase {
    public LocationClientBase(int variant) {
    }

    public abstract void onAuthResult(AuthResult authResult);
    public abstract void init(Context context);
    public abstract void getLastLocation(ResultCallback<Location> resultCallback);
    public abstract boolean isSupported(ResultCallback<Boolean> resultCallback);
    public abstract void getLocation(int priority, ResultCallback<Location> resultCallback);
    public abstract void injectLocation(Location location, ResultCallback<Void> resultCallback);
    public abstract void addGeofences(GeofencingRequest request, PendingIntent callbackIntent, GeofenceStatusListener callback, ResultCallback<Void> resultCallback);
    public abstract void addCellFences(CellFencingRequest request, PendingIntent callbackIntent, CellFenceStatusListener callback, ResultCallback<Void> resultCallback);
    public abstract void addWifiFences(WifiFencingRequest request, PendingIntent callbackIntent, WifiFenceStatusListener callback, ResultCallback<Void> resultCallback);
    public abstract void removeGeofences(PendingIntent intent, ResultCallback<Void> resultCallback);
    public abstract void removeGeofences(List<String> requestIds, ResultCallback<Void> resultCallback);
    public abstract void removeCellFences(PendingIntent intent, ResultCallback<Void> resultCallback);
    public abstract void removeCellFences(List<String> requestIds, ResultCallback<Void> resultCallback);
    public abstract void removeWifiFences(PendingIntent intent, ResultCallback<Void> resultCallback);
    public abstract void removeWifiFences(List<String> requestIds, ResultCallback<Void> resultCallback);
    public abstract void setOperationMode(int mode, int arg0, ResultCallback<Void> resultCallback);
    public abstract int fetchCapability(ResultCallback<Integer> resultCallback);
    public abstract int getLocationMode(ResultCallback<Integer> resultCallback);
    public abstract void setLocationStrategy(int policy, int arg1, ResultCallback<Void> resultCallback);
    public abstract void setGeofenceResultCallback(GeofenceTransitionListener callback, ResultCallback<Void> resultCallback);
    public abstract void setWifiFenceResultCallback(WifiFenceResultListener callback, ResultCallback<Void> resultCallback);
    public abstract void setCellFenceResultCallback(CellFenceResultListener callback, ResultCallback<Void> resultCallback);
    public abstract List<String> fetchGeofenceIds(ResultCallback<List<String>> resultCallback);
    public abstract List<String> fetchCellFenceIds(ResultCallback<List<String>> resultCallback);
    public abstract List<String> fetchWifiFenceIds(ResultCallback<List<String>> resultCallback);
    public abstract int fetchMaxFenceCount(ResultCallback<Integer> resultCallback);
    public abstract int checkPermission(String permission, ResultCallback<Integer> resultCallback);
    public abstract void requestLocationUpdatesWithIntent(LocationRequest request, PendingIntent intent, ResultCallback<Void> resultCallback);
    public abstract void requestLocationUpdatesWithCallback(LocationRequest request, LocationListener callback, ResultCallback<Void> resultCallback);
    public abstract void requestSingleLocationWithIntent(LocationRequest request, PendingIntent intent, ResultCallback<Void> resultCallback);
    public abstract void requestSingleLocationWithCallback(LocationRequest request, LocationListener callback, ResultCallback<Void> resultCallback);
    public abstract void removeLocationUpdates(PendingIntent intent, ResultCallback<Void> resultCallback);
    public abstract void removeLocationUpdates(LocationListener callback, ResultCallback<Void> resultCallback);
    public abstract void clearLocationUpdates(ResultCallback<Void> resultCallback);
    public abstract long getTimeout(long timeFlag, ResultCallback<Long> resultCallback);
    public abstract Bundle sendBundle(Bundle bundle, ResultCallback<Bundle> resultCallback);
    public abstract void addListener(IodStatusCallback.IodStatusCallbackStub callback, ResultCallback<Boolean> resultCallback);
    public abstract void removeListener(IodStatusCallback.IodStatusCallbackStub callback, ResultCallback<Boolean> resultCallback);
    public abstract void getLocationSettings(ResultCallback<LocationSettingsResultHolder> resultCallback);
    public abstract void setLocationInterval(long interval, ResultCallback<Void> resultCallback);
    public abstract void setPermissionMode(String packageName, int mode, ResultCallback<Void> resultCallback);
    public abstract void clearMockLocation(ResultCallback<Void> resultCallback);
    public abstract void setMockMode(boolean enable, ResultCallback<Void> resultCallback);
    public abstract void release(ResultCallback<Void> resultCallback);
    public abstract void registerLocationCallback(int requestCode, LocationCallback locationCallback, ResultCallback<List<String>> resultCallback);
}
