/*
 * Stand-in for the OCS location service's AIDL interface (com.oplus.location's OcsLocationService, a ColorOS system
 * service; not to be had): the calls LocationClient makes. Stub.asInterface hands back an in-process service only;
 * there is no proxy to the device's service here.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.oplus.ocs.location.GeofencingRequest;
import com.oplus.ocs.location.LocationRequest;
import com.oplus.ocs.location.LocationSettingsStates;
import com.oplus.ocs.location.enhance.CellFencingRequest;
import com.oplus.ocs.location.enhance.WifiFencingRequest;

import java.util.List;

import fencing.ICellFenceResultCallback;
import fencing.ICellFenceStatusCallback;
import fencing.ILocationCallback;
import fencing.IWifiFenceResultCallback;
import fencing.WifiFenceStatusCallback;

public interface ILocationService extends IInterface {
    String DESCRIPTOR = "com.oplus.location.ILocationService";

    abstract class Stub extends Binder implements ILocationService {
        public static ILocationService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILocationService ? (ILocationService) local : null;
        }
    }

    String getVersion(boolean authenticated, String packageName) throws RemoteException;

    Location getLastLocation(String packageName) throws RemoteException;

    boolean isSupported() throws RemoteException;

    Location getLocation(int priority, String packageName) throws RemoteException;

    void injectLocation(Location location, String packageName) throws RemoteException;

    int getLocationMode(String packageName) throws RemoteException;

    int checkPermission(String permission) throws RemoteException;

    void requestSingleLocation(OcsLocationCallback callback, LocationRequest request, PendingIntent intent, String packageName) throws RemoteException;

    void requestLocationUpdates(OcsLocationCallback callback, LocationRequest request, PendingIntent intent, String packageName) throws RemoteException;

    void removeLocationUpdates(OcsLocationCallback callback, PendingIntent intent, String packageName) throws RemoteException;

    void clearAll(String packageName) throws RemoteException;

    long getTimeout(long timeFlag, String packageName) throws RemoteException;

    Bundle sendBundle(Bundle bundle) throws RemoteException;

    boolean registerListener(IodStatusCallback listener, String packageName) throws RemoteException;

    boolean removeListener(IodStatusCallback listener, String packageName) throws RemoteException;

    LocationSettingsStates getLocationSettings(String packageName) throws RemoteException;

    void setLocationInterval(long interval, String packageName) throws RemoteException;

    void setPermissionMode(String packageName, int mode) throws RemoteException;

    void clearMockLocation(String packageName) throws RemoteException;

    void setMockMode(boolean enable, String packageName) throws RemoteException;

    void release(String packageName) throws RemoteException;

    void addGeofences(GeofencingRequest request, PendingIntent intent, String packageName, GeofenceStatusCallback callback) throws RemoteException;

    void removeGeofences(PendingIntent intent, List<String> requestIds, String packageName) throws RemoteException;

    void addCellFences(CellFencingRequest request, PendingIntent intent, String packageName, ICellFenceStatusCallback callback) throws RemoteException;

    void removeCellFences(PendingIntent intent, List<String> requestIds, String packageName) throws RemoteException;

    void addWifiFences(WifiFencingRequest request, PendingIntent intent, String packageName, WifiFenceStatusCallback callback) throws RemoteException;

    void removeWifiFences(PendingIntent intent, List<String> requestIds, String packageName) throws RemoteException;

    void setMode(int mode, int arg, String packageName) throws RemoteException;

    int getCapability(String packageName) throws RemoteException;

    void setLocationStrategy(int strategy, int arg, String packageName) throws RemoteException;

    void registerGeofenceResult(GeofenceResultCallback callback, String packageName) throws RemoteException;

    void registerWifiFenceResult(IWifiFenceResultCallback callback, String packageName) throws RemoteException;

    void registerCellFenceResult(ICellFenceResultCallback callback, String packageName) throws RemoteException;

    List<String> getGeofenceIds(String packageName) throws RemoteException;

    List<String> getCellFenceIds(String packageName) throws RemoteException;

    List<String> getWifiFenceIds(String packageName) throws RemoteException;

    int getMaxFenceCount(String packageName) throws RemoteException;

    void registerLocationCallback(int requestCode, String packageName, ILocationCallback callback) throws RemoteException;
}
