/*
 * Exposes a remote location service through a client whose request methods mostly report their
 * outcome to a ResultCallback. init stores the context and package name, decides from the OS
 * version whether binding is allowed, starts the bind, and builds the handler used for deferred
 * requests. ServiceConnectionImpl then sets or clears the service field as the binding comes and
 * goes. Each public request first checks that the service is bound and that the last auth result
 * passed; some requests then fail at once, while fence, mode, strategy and fence-query requests
 * post a delayed message to the handler instead. Caller listeners are wrapped in Binder stub
 * proxies before they reach the service, and location listeners keep their proxy in callbackMap so
 * that the same proxy can be removed later.
 */
package app.location;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.oplus.ocs.base.common.AuthResult;
import com.oplus.ocs.location.Geofence;
import com.oplus.ocs.location.GeofencingRequest;
import com.oplus.ocs.location.LocationAvailability;
import com.oplus.ocs.location.LocationRequest;
import com.oplus.ocs.location.LocationResult;
import com.oplus.ocs.location.LocationSettingsResult;
import com.oplus.ocs.location.enhance.CellFence;
import com.oplus.ocs.location.enhance.CellFencingRequest;
import com.oplus.ocs.location.enhance.WifiFence;
import com.oplus.ocs.location.enhance.WifiFencingRequest;
import com.oplus.os.OplusBuild;

import fencing.CellFenceResultListener;
import fencing.CellFenceStatusListener;
import fencing.ICellFenceResultCallback;
import fencing.ICellFenceStatusCallback;
import fencing.ILocationCallback;
import fencing.IWifiFenceResultCallback;
import fencing.WifiFenceStatusCallback;
import fencing.LocationCallback;
import fencing.WifiFenceResultListener;
import fencing.WifiFenceStatusListener;

import tasks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LocationClient extends LocationClientBase {

    /**
     * Maps each caller LocationListener to the Binder proxy handed to the service, so repeated
     * requests for one listener reuse a single proxy and removal can pass the exact object the
     * service holds. Every read and write below happens while synchronized on this map, because
     * HashMap itself is not thread-safe.
     */
    public final Map<LocationListener, LocationCallbackProxy> callbackMap = new HashMap();
    /**
     * One connection instance is used for both bindService and unbindService; Android matches an
     * unbind to its bind by this object, so it must not be replaced.
     */
    public final ServiceConnection serviceConnection = new ServiceConnectionImpl();
    public Context context = null;
    public String packageName = null;
    /**
     * Remote interface, set when the binding connects and cleared on disconnect or release; null
     * means unbound, and isServiceAvailable then starts a new bind.
     */
    public ILocationService service = null;
    public LocationHandler.Callback handlerCallback = null;
    public LocationHandler handler = null;
    /**
     * Starts true, so requests pass the auth check before any auth result arrives; onAuthResult
     * overwrites it each time a result comes in.
     */
    public boolean authenticated = true;
    /**
     * Decided in init from the OS version; while false, bindOcsService returns at once, the
     * service stays null and every readiness check fails or defers.
     */
    public boolean osSupported = false;
    /**
     * A copy-on-write set, so ListenerDispatchCallback can iterate it while addListener and
     * removeListener change it from other threads; being a set, adding the same stub twice returns
     * false.
     */
    public Set<IodStatusCallback.IodStatusCallbackStub> listeners = new CopyOnWriteArraySet<>();
    /**
     * The one stub registered with the service on behalf of every entry in listeners; it is
     * non-null only between a successful first registration and the removal of the last listener.
     */
    public ListenerDispatchCallback listenerDispatcher = null;

    /**
     * Leaves context, packageName and handler null, so init must run before any request: the
     * deferred paths dereference handler, and binding needs context.
     */
    public LocationClient() {
        super(0);
    }

    public LocationClient(Context context) {
        this();
        init(context);
    }

    /**
     * Binder stub the service calls with a cell fence id; it forwards to the caller's listener,
     * and a null listener turns each call into a no-op.
     */
    public final class CellFenceCallbackProxy extends ICellFenceStatusCallback.Stub {

        public final CellFenceStatusListener callback;

        @Override
        public final void onStatus(String fenceId) {
            if (this.callback != null) {
                this.callback.onStatus(fenceId);
            }
        }

        public CellFenceCallbackProxy(CellFenceStatusListener callback) {
            this.callback = callback;
        }
    }

    /**
     * Service-facing stub for one LocationListener. Every delivery is dropped while the client is
     * not authenticated, so a failed auth result silences callbacks that were registered earlier.
     */
    public final class LocationCallbackProxy extends OcsLocationCallback.OcsLocationCallbackStub {

        public final LocationListener callback;

        @Override
        public final void onLocationResult(LocationResult result) {
            if (LocationClient.this.isAuthenticated() && this.callback != null) {
                this.callback.onLocationChanged(result.getLastLocation());
            }
        }

        @Override
        public final void onLocationAvailability(LocationAvailability availability) {
            if (LocationClient.this.isAuthenticated()) {
                availability.toString();
            }
        }

        @Override
        public final void onLocation(Location location) {
            if (LocationClient.this.isAuthenticated() && this.callback != null) {
                this.callback.onLocationChanged(location);
            }
        }

        @Override
        public final void onLocations(List<Location> locations) {
            // The list is wrapped in a LocationResult only to take its last entry, so the listener
            // gets one Location per call here as well, just as on the single-location path.
            if (LocationClient.this.isAuthenticated() && this.callback != null) {
                this.callback.onLocationChanged(new LocationResult(locations).getLastLocation());
            }
        }

        public LocationCallbackProxy(LocationListener callback) {
            this.callback = callback;
        }
    }

    /**
     * Binder stub for wifi fence status; like the cell fence proxy, it forwards the fence id and
     * ignores calls when no listener was given.
     */
    public final class WifiFenceCallbackProxy extends WifiFenceStatusCallback.Stub {

        public final WifiFenceStatusListener callback;

        @Override
        public final void onStatusChanged(String fenceId) {
            if (this.callback != null) {
                this.callback.onStatus(fenceId);
            }
        }

        public WifiFenceCallbackProxy(WifiFenceStatusListener callback) {
            this.callback = callback;
        }
    }

    /**
     * Single stub that fans each status event out to every registered listener. Iteration walks a
     * snapshot of the copy-on-write set, so a listener added during dispatch is first seen on the
     * next event. A RemoteException thrown by one listener ends the loop and propagates, so the
     * listeners after it miss that event.
     */
    public final class ListenerDispatchCallback extends IodStatusCallback.IodStatusCallbackStub {

        @Override
        public final void onIodStatus(int event) throws RemoteException {
            LocationClient.this.listeners.size();
            for (IodStatusCallback.IodStatusCallbackStub stub : LocationClient.this.listeners) {
                stub.onIodStatus(event);
            }
        }
    }

    /**
     * Binder stub for geofence status, created anew for each addGeofences call; it forwards the
     * fence id to the caller's listener when one was given.
     */
    public final class GeofenceCallbackProxy extends GeofenceStatusCallback.GeofenceStatusCallbackStub {

        public final GeofenceStatusListener callback;

        @Override
        public final void onGeofenceStatus(String fenceId) {
            if (this.callback != null) {
                this.callback.onStatus(fenceId);
            }
        }

        public GeofenceCallbackProxy(GeofenceStatusListener callback) {
            this.callback = callback;
        }
    }

    /**
     * Location stub for registerLocationCallback; unlike LocationCallbackProxy it performs no auth
     * check and forwards every location while a callback is set.
     */
    public final class FenceLocationCallbackProxy extends ILocationCallback.Stub {

        public final LocationCallback callback;

        @Override
        public final void onLocation(Location location) {
            if (this.callback != null) {
                this.callback.onLocation(location);
            }
        }

        public FenceLocationCallbackProxy(LocationCallback callback) {
            this.callback = callback;
        }
    }

    public final boolean isAuthenticated() {
        return this.authenticated;
    }

    public final boolean isOsSupported() {
        return this.osSupported;
    }

    /**
     * Returns true only when the service is bound and the client is authenticated; otherwise it
     * reports the first failing condition through ErrorReporter and returns false. Binding is
     * checked first, so a client that is unbound and also failed auth reports "ocs service is
     * unavailable". Because isServiceAvailable starts a bind as a side effect, a call that fails
     * here may pass once the connection arrives.
     */
    public final boolean checkReady(ResultCallback<?> resultCallback) {
        boolean serviceAvailable = isServiceAvailable();
        if (!serviceAvailable) {
            ErrorReporter.report("ocs service is unavailable", resultCallback);
            return false;
        }
        boolean isAuthenticated = isAuthenticated();
        if (!isAuthenticated) {
            ErrorReporter.report("sdk auth failure", resultCallback);
            return false;
        }
        // serviceAvailable is necessarily true at this point, so the method returns true.
        return serviceAvailable;
    }

    /**
     * Receives the asynchronous binding callbacks; these are the only places, apart from release,
     * where the service field changes.
     */
    public final class ServiceConnectionImpl implements ServiceConnection {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            // After storing the interface, getSdkVersion makes a first remote call carrying the
            // current auth flag and package name; its returned string is discarded here.
            LocationClient.this.service = ILocationService.Stub.asInterface(service);
            LocationClient.this.getSdkVersion();
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes the next readiness check start a rebind, rather than
            // calling into a dead binder.
            LocationClient.this.service = null;
        }

        public ServiceConnectionImpl() {
        }
    }

    /**
     * Has a side effect: when unbound it calls bindOcsService on every call, and still returns
     * false, because the connection only arrives later through ServiceConnectionImpl. The current
     * request therefore fails or defers even when the bind succeeds.
     */
    public final boolean isServiceAvailable() {
        if (this.service != null) {
            return true;
        }
        bindOcsService();
        return false;
    }

    @Override
    public final void onAuthResult(AuthResult authResult) {
        // 1001 is the code of a successful authorisation
        this.authenticated = authResult.d() == 1001;
    }

    /**
     * Binds with an explicit action and target package; BIND_AUTO_CREATE asks the system to create
     * the service if it is not already running. It does nothing when the OS version check in init
     * failed.
     */
    public final void bindOcsService() {
        if (!this.osSupported) {
            return;
        }
        Intent intent = new Intent("com.oplus.location.OcsLocationService");
        intent.setPackage("com.oplus.location");
        this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns "" when unbound and null when the remote call throws; otherwise it returns the fixed
     * prefix and the service's version string, for example a service reply of "2.1" gives
     * "1.0.6:2.1".
     */
    public final String getSdkVersion() {
        if (!isServiceAvailable()) {
            return "";
        }
        try {
            return "1.0.6:" + this.service.getVersion(this.authenticated, this.packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void init(Context context) {
        // Context and package name are stored before bindOcsService and before any request, since
        // binding needs the context and every remote call passes packageName.
        this.context = context;
        String packageName = context.getPackageName();
        this.packageName = packageName;
        // Reset before the lookup, so an exception thrown by the version call leaves binding
        // disabled.
        this.osSupported = false;
        try {
            int oplusOSVERSION = OplusBuild.getOplusOSVERSION();
            // Strictly greater than 25: a reported version of 26 enables binding, while 25 does
            // not.
            this.osSupported = oplusOSVERSION > 25;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bind is asynchronous, so the handler built below exists well before the service
        // field can be set.
        bindOcsService();
        // The handler callback gets this client, and the handler posts the delayed retries that
        // the deferred request paths rely on.
        LocationHandler.Callback handlerCallbackImpl = new HandlerCallbackImpl(this);
        this.handlerCallback = handlerCallbackImpl;
        this.handler = new LocationHandler(handlerCallbackImpl);
    }

    @Override
    public final void getLastLocation(ResultCallback<Location> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                resultCallback.setResult(this.service.getLastLocation(this.packageName));
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final boolean isSupported(ResultCallback<Boolean> resultCallback) {
        if (!isServiceAvailable() || !isAuthenticated()) {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
            return false;
        }
        try {
            boolean isSupported = this.service.isSupported();
            resultCallback.setResult(isSupported);
            return isSupported;
        } catch (RemoteException e) {
            resultCallback.setException(e);
            return false;
        }
    }

    @Override
    public final void getLocation(int priority, ResultCallback<Location> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                resultCallback.setResult(this.service.getLocation(priority, this.packageName));
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final void injectLocation(Location location, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                this.service.injectLocation(location, this.packageName);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final void addGeofences(GeofencingRequest request, PendingIntent callbackIntent, GeofenceStatusListener callback, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                addGeofences(request, callbackIntent, callback);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            // not ready yet: the handler retries the request after a delay
            LocationHandler locationHandler = this.handler;
            // The delay is the shared LocationHandler.timeout. The message carries code 12 and a
            // RequestWrapper that pairs the geofence arguments with resultCallback, so the outcome
            // is reported later from the handler and nothing is reported now.
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 12;
            LocationHandler.GeofenceRequestWrapper wrapper = locationHandler.new GeofenceRequestWrapper(request, callbackIntent, callback);
            obtain.obj = locationHandler.new RequestWrapper<>(wrapper, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void addCellFences(CellFencingRequest request, PendingIntent callbackIntent, CellFenceStatusListener callback, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                addCellFences(request, callbackIntent, callback);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 24;
            LocationHandler.CellFenceRequestWrapper wrapper = locationHandler.new CellFenceRequestWrapper(request, callbackIntent, callback);
            obtain.obj = locationHandler.new RequestWrapper<>(wrapper, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void addWifiFences(WifiFencingRequest request, PendingIntent callbackIntent, WifiFenceStatusListener callback, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                addWifiFences(request, callbackIntent, callback);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 18;
            LocationHandler.WifiFenceRequestWrapper wrapper = locationHandler.new WifiFenceRequestWrapper(request, callbackIntent, callback);
            obtain.obj = locationHandler.new RequestWrapper<>(wrapper, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void removeGeofences(PendingIntent intent, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                removeGeofences(intent);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 13;
            obtain.obj = locationHandler.new RequestWrapper<>(intent, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void removeGeofences(List<String> requestIds, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                removeGeofences(requestIds);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 14;
            obtain.obj = locationHandler.new RequestWrapper<>(requestIds, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void removeCellFences(PendingIntent intent, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                removeCellFences(intent);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 25;
            obtain.obj = locationHandler.new RequestWrapper<>(intent, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void removeCellFences(List<String> requestIds, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                removeCellFences(requestIds);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 26;
            obtain.obj = locationHandler.new RequestWrapper<>(requestIds, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void removeWifiFences(PendingIntent intent, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                removeWifiFences(intent);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 19;
            obtain.obj = locationHandler.new RequestWrapper<>(intent, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void removeWifiFences(List<String> requestIds, ResultCallback<Void> resultCallback) {
        if (!isServiceAvailable() || !isAuthenticated()) {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 20;
            obtain.obj = locationHandler.new RequestWrapper<>(requestIds, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
            return;
        }
        try {
            removeWifiFencesByIds(requestIds);
            resultCallback.setResult(null);
        } catch (RemoteException e) {
            e.printStackTrace();
            resultCallback.setException(e);
        }
    }

    @Override
    public final void setOperationMode(int mode, int arg0, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                setOperationMode(mode, arg0);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 17;
            LocationHandler.ModeRequestWrapper wrapper = locationHandler.new ModeRequestWrapper(mode, arg0);
            obtain.obj = locationHandler.new RequestWrapper<>(wrapper, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final int fetchCapability(ResultCallback<Integer> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                int fetchCapability = fetchCapability();
                resultCallback.setResult(fetchCapability);
                return fetchCapability;
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
                return 0;
            }
        }
        LocationHandler locationHandler = this.handler;
        long longValue = LocationHandler.timeout.longValue();
        Message obtain = Message.obtain();
        obtain.what = 11;
        // The payload is null because the capability query takes no arguments; only the callback
        // needs carrying.
        obtain.obj = locationHandler.new RequestWrapper<>(null, resultCallback);
        Handler handler = locationHandler.handler;
        handler.sendMessageDelayed(obtain, longValue);
        return 0;
    }

    @Override
    public final int getLocationMode(ResultCallback<Integer> resultCallback) {
        if (isServiceAvailable()) {
            try {
                int locationMode = this.service.getLocationMode(this.packageName);
                resultCallback.setResult(locationMode);
                return locationMode;
            } catch (RemoteException e) {
                resultCallback.setException(e);
                return 0;
            }
        } else {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
            return -1;
        }
    }

    @Override
    public final void setLocationStrategy(int policy, int arg1, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                setLocationStrategy(policy, arg1);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 23;
            LocationHandler.StrategyRequestWrapper wrapper = locationHandler.new StrategyRequestWrapper(policy, arg1);
            obtain.obj = locationHandler.new RequestWrapper<>(wrapper, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void setGeofenceResultCallback(GeofenceTransitionListener callback, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                setGeofenceResultCallback(callback);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 15;
            obtain.obj = locationHandler.new RequestWrapper<>(callback, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void setWifiFenceResultCallback(WifiFenceResultListener callback, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                setWifiFenceResultCallback(callback);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 21;
            obtain.obj = locationHandler.new RequestWrapper<>(callback, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final void setCellFenceResultCallback(CellFenceResultListener callback, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                setCellFenceResultCallback(callback);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 27;
            obtain.obj = locationHandler.new RequestWrapper<>(callback, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
    }

    @Override
    public final List<String> fetchGeofenceIds(ResultCallback<List<String>> resultCallback) {
        ArrayList<String> list = new ArrayList<>();
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                list = fetchGeofenceIds();
                if (resultCallback != null) {
                    resultCallback.setResult(list);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if (resultCallback != null) {
                    resultCallback.setException(e);
                }
            }
        } else if (resultCallback != null) {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 16;
            obtain.obj = locationHandler.new RequestWrapper<>(null, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
        return list;
    }

    @Override
    public final List<String> fetchCellFenceIds(ResultCallback<List<String>> resultCallback) {
        ArrayList<String> list = new ArrayList<>();
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                list = fetchCellFenceIds();
                resultCallback.setResult(list);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 22;
            obtain.obj = locationHandler.new RequestWrapper<>(null, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
        return list;
    }

    @Override
    public final List<String> fetchWifiFenceIds(ResultCallback<List<String>> resultCallback) {
        ArrayList<String> list = new ArrayList<>();
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                list = fetchWifiFenceIds();
                resultCallback.setResult(list);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            LocationHandler locationHandler = this.handler;
            long longValue = LocationHandler.timeout.longValue();
            Message obtain = Message.obtain();
            obtain.what = 28;
            obtain.obj = locationHandler.new RequestWrapper<>(null, resultCallback);
            Handler handler = locationHandler.handler;
            handler.sendMessageDelayed(obtain, longValue);
        }
        return list;
    }

    @Override
    public final int fetchMaxFenceCount(ResultCallback<Integer> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                int maxFenceCount = fetchMaxFenceCount();
                resultCallback.setResult(maxFenceCount);
                return maxFenceCount;
            } catch (RemoteException e) {
                resultCallback.setException(e);
                return 0;
            }
        }
        LocationHandler locationHandler = this.handler;
        long longValue = LocationHandler.timeout.longValue();
        Message obtain = Message.obtain();
        obtain.what = 29;
        obtain.obj = locationHandler.new RequestWrapper<>(null, resultCallback);
        Handler handler = locationHandler.handler;
        handler.sendMessageDelayed(obtain, longValue);
        return 0;
    }

    @Override
    public final int checkPermission(String permission, ResultCallback<Integer> resultCallback) {
        if (!isServiceAvailable() || !isAuthenticated()) {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
            return -1;
        }
        try {
            int checkPermission = this.service.checkPermission(permission);
            resultCallback.setResult(checkPermission);
            return checkPermission;
        } catch (RemoteException e) {
            resultCallback.setException(e);
            return -1;
        }
    }

    @Override
    public final void requestLocationUpdatesWithIntent(LocationRequest request, PendingIntent intent, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                sendLocationRequestWithCallback(null, request, intent);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final void requestLocationUpdatesWithCallback(LocationRequest request, LocationListener callback, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            synchronized (this.callbackMap) {
                LocationCallbackProxy proxy = this.callbackMap.get(callback);
                if (proxy == null) {
                    proxy = new LocationCallbackProxy(callback);
                    this.callbackMap.put(callback, proxy);
                }
                boolean sent = false;
                try {
                    sendLocationRequestWithCallback(proxy, request, null);
                    sent = true;
                    resultCallback.setResult(null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    resultCallback.setException(e);
                } finally {
                    // sent becomes true only after the remote call returns, so a RemoteException
                    // leaves it false and the entry is removed. This happens whether the proxy was
                    // created just now or was kept from an earlier successful request.
                    if (!sent) {
                        this.callbackMap.remove(callback);
                    }
                }
            }
        }
    }

    @Override
    public final void requestSingleLocationWithIntent(LocationRequest request, PendingIntent intent, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                sendLocationRequest(null, request, intent);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final void requestSingleLocationWithCallback(LocationRequest request, LocationListener callback, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            synchronized (this.callbackMap) {
                LocationCallbackProxy proxy = this.callbackMap.get(callback);
                if (proxy == null) {
                    proxy = new LocationCallbackProxy(callback);
                    this.callbackMap.put(callback, proxy);
                }
                boolean sent = false;
                try {
                    sendLocationRequest(proxy, request, null);
                    sent = true;
                    resultCallback.setResult(null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    resultCallback.setException(e);
                } finally {
                    if (!sent) {
                        this.callbackMap.remove(callback);
                    }
                }
            }
        }
    }

    @Override
    public final void removeLocationUpdates(PendingIntent intent, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                this.service.removeLocationUpdates(null, intent, this.packageName);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final void removeLocationUpdates(LocationListener callback, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            synchronized (this.callbackMap) {
                LocationCallbackProxy proxy = this.callbackMap.get(callback);
                if (proxy == null) {
                    resultCallback.setException(new IllegalArgumentException("callback is mismatch"));
                } else if (this.service != null) {
                    try {
                        this.service.removeLocationUpdates(proxy, null, this.packageName);
                        this.callbackMap.remove(callback);
                        resultCallback.setResult(null);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        resultCallback.setException(e);
                    }
                }
            }
        }
    }

    @Override
    public final void clearLocationUpdates(ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                this.service.clearAll(this.packageName);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final long getTimeout(long timeFlag, ResultCallback<Long> resultCallback) {
        long j = -1;
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                long timeout = this.service.getTimeout(timeFlag, this.packageName);
                resultCallback.setResult(timeout);
                return timeout;
            } catch (RemoteException e) {
                resultCallback.setException(e);
                return j;
            }
        }
        resultCallback.setException(new RuntimeException("service is not available, please try later."));
        return -1;
    }

    @Override
    public final Bundle sendBundle(Bundle bundle, ResultCallback<Bundle> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                Bundle sendBundle = this.service.sendBundle(bundle);
                resultCallback.setResult(sendBundle);
                return sendBundle;
            } catch (RemoteException e) {
                resultCallback.setException(e);
                return null;
            }
        }
        resultCallback.setException(new RuntimeException("service is not available, please try later."));
        return null;
    }

    @Override
    public final void addListener(IodStatusCallback.IodStatusCallbackStub callback, ResultCallback<Boolean> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                if (callback == null) {
                    resultCallback.setResult(false);
                    return;
                }
                // one dispatcher is registered with the service for all listeners
                if (this.listenerDispatcher == null) {
                    this.listenerDispatcher = new ListenerDispatchCallback();
                    if (this.service.registerListener(this.listenerDispatcher, this.packageName)) {
                        resultCallback.setResult(this.listeners.add(callback));
                        return;
                    }
                    this.listenerDispatcher = null;
                    resultCallback.setResult(false);
                    return;
                }
                resultCallback.setResult(this.listeners.add(callback));
                return;
            } catch (RemoteException e) {
                resultCallback.setException(e);
                return;
            }
        }
        resultCallback.setException(new RuntimeException("service is not available, please try later."));
    }

    @Override
    public final void removeListener(IodStatusCallback.IodStatusCallbackStub callback, ResultCallback<Boolean> resultCallback) {
        if (!isServiceAvailable() || !isAuthenticated()) {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
            return;
        }
        try {
            if (!this.listeners.remove(callback)) {
                resultCallback.setResult(false);
            } else {
                if (this.listeners.isEmpty() && this.listenerDispatcher != null) {
                    resultCallback.setResult(Boolean.valueOf(this.service.removeListener(this.listenerDispatcher, this.packageName)));
                    this.listenerDispatcher = null;
                    return;
                }
                resultCallback.setResult(true);
            }
        } catch (RemoteException e) {
            resultCallback.setException(e);
        }
    }

    @Override
    public final void getLocationSettings(ResultCallback<LocationSettingsResultHolder> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                resultCallback.setResult(new LocationSettingsResultHolder(new LocationSettingsResult(this.service.getLocationSettings(this.packageName))));
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final void setLocationInterval(long interval, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                this.service.setLocationInterval(interval, this.packageName);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
        }
    }

    @Override
    public final void setPermissionMode(String packageName, int mode, ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                this.service.setPermissionMode(packageName, mode);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
        }
    }

    @Override
    public final void clearMockLocation(ResultCallback<Void> resultCallback) {
        if (isServiceAvailable() && isAuthenticated()) {
            try {
                this.service.clearMockLocation(this.packageName);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
        }
    }

    @Override
    public final void setMockMode(boolean enable, ResultCallback<Void> resultCallback) {
        if (checkReady(resultCallback)) {
            try {
                this.service.setMockMode(enable, this.packageName);
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                e.printStackTrace();
                resultCallback.setException(e);
            }
        }
    }

    @Override
    public final void release(ResultCallback<Void> resultCallback) {
        if (isServiceAvailable()) {
            try {
                this.service.release(this.packageName);
                this.context.unbindService(this.serviceConnection);
                this.service = null;
                resultCallback.setResult(null);
            } catch (RemoteException e) {
                resultCallback.setException(e);
            }
        } else {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
        }
    }

    /**
     * Callers pass exactly one of callback or intent; the other is null.
     */
    public final void sendLocationRequest(LocationCallbackProxy callback, LocationRequest request, PendingIntent intent) throws RemoteException {
        this.service.requestSingleLocation(callback, request, intent, this.packageName);
    }

    /**
     * Continuous-update counterpart of sendLocationRequest, with the same
     * one-of-callback-or-intent convention.
     */
    public final void sendLocationRequestWithCallback(LocationCallbackProxy callback, LocationRequest request, PendingIntent intent) throws RemoteException {
        this.service.requestLocationUpdates(callback, request, intent, this.packageName);
    }

    /**
     * A new proxy is built on every call and is not stored, so the only link between the listener
     * and the service is this registration.
     */
    public final void addGeofences(GeofencingRequest request, PendingIntent callbackIntent, GeofenceStatusListener callback) throws RemoteException {
        GeofenceCallbackProxy geofenceCallbackProxy = new GeofenceCallbackProxy(callback);
        this.service.addGeofences(request, callbackIntent, this.packageName, geofenceCallbackProxy);
    }

    public final void removeGeofences(PendingIntent intent) throws RemoteException {
        // The null second argument selects removal by intent; the id-list overload below passes
        // null for the intent instead.
        this.service.removeGeofences(intent, null, this.packageName);
    }

    public final void removeGeofences(List<String> requestIds) throws RemoteException {
        this.service.removeGeofences(null, requestIds, this.packageName);
    }

    /**
     * Like addGeofences, this wraps the listener in a fresh, unstored cell fence proxy.
     */
    public final void addCellFences(CellFencingRequest request, PendingIntent callbackIntent, CellFenceStatusListener callback) throws RemoteException {
        CellFenceCallbackProxy cellFenceCallbackProxy = new CellFenceCallbackProxy(callback);
        this.service.addCellFences(request, callbackIntent, this.packageName, cellFenceCallbackProxy);
    }

    public final void removeCellFences(PendingIntent intent) throws RemoteException {
        // Cell fence removal by intent, with a null id list.
        this.service.removeCellFences(intent, null, this.packageName);
    }

    /**
     * Cell fence removal by ids, with a null intent.
     */
    public final void removeCellFences(List<String> requestIds) throws RemoteException {
        this.service.removeCellFences(null, requestIds, this.packageName);
    }

    /**
     * Wraps the wifi fence listener in a fresh proxy for each call.
     */
    public final void addWifiFences(WifiFencingRequest request, PendingIntent callbackIntent, WifiFenceStatusListener callback) throws RemoteException {
        WifiFenceCallbackProxy wifiFenceCallbackProxy = new WifiFenceCallbackProxy(callback);
        this.service.addWifiFences(request, callbackIntent, this.packageName, wifiFenceCallbackProxy);
    }

    public final void removeWifiFences(PendingIntent intent) throws RemoteException {
        this.service.removeWifiFences(intent, null, this.packageName);
    }

    public final void removeWifiFencesByIds(List<String> requestIds) throws RemoteException {
        this.service.removeWifiFences(null, requestIds, this.packageName);
    }

    /**
     * Forwards the mode and its second argument to the service's setMode along with the package
     * name.
     */
    public final void setOperationMode(int mode, int arg0) throws RemoteException {
        this.service.setMode(mode, arg0, this.packageName);
    }

    public final int fetchCapability() throws RemoteException {
        return this.service.getCapability(this.packageName);
    }

    /**
     * Each call registers a new anonymous stub capturing callback, which passes the fence list,
     * code and message straight through.
     */
    public final void setGeofenceResultCallback(GeofenceTransitionListener callback) throws RemoteException {
        this.service.registerGeofenceResult(new GeofenceResultCallback.GeofenceResultCallbackStub() {
            @Override
            public final void onGeofenceResult(List<Geofence> list, int code, String message) {
                list.toString();
                callback.onResult(list, code, message);
            }
        }, this.packageName);
    }

    /**
     * Same pattern for wifi fence results: a new stub that forwards to the given listener.
     */
    public final void setWifiFenceResultCallback(WifiFenceResultListener callback) throws RemoteException {
        this.service.registerWifiFenceResult(new IWifiFenceResultCallback.Stub() {
            @Override
            public final void onResult(List<WifiFence> list, int code, String message) {
                list.toString();
                callback.onResult(list, code, message);
            }
        }, this.packageName);
    }

    /**
     * Same pattern for cell fence results.
     */
    public final void setCellFenceResultCallback(CellFenceResultListener callback) throws RemoteException {
        this.service.registerCellFenceResult(new ICellFenceResultCallback.Stub() {
            @Override
            public final void onResult(List<CellFence> list, int code, String message) {
                list.toString();
                callback.onResult(list, code, message);
            }
        }, this.packageName);
    }

    /**
     * The ids are copied into a new ArrayList, so the caller gets its own mutable list rather than
     * the list the service call returned.
     */
    public final ArrayList<String> fetchGeofenceIds() throws RemoteException {
        ArrayList<String> arrayList = new ArrayList<>();
        List<String> geofenceIds = this.service.getGeofenceIds(this.packageName);
        arrayList.addAll(geofenceIds);
        return arrayList;
    }

    /**
     * Copies the cell fence ids the same way.
     */
    public final ArrayList<String> fetchCellFenceIds() throws RemoteException {
        ArrayList<String> arrayList = new ArrayList<>();
        List<String> cellFenceIds = this.service.getCellFenceIds(this.packageName);
        arrayList.addAll(cellFenceIds);
        return arrayList;
    }

    /**
     * Copies the wifi fence ids the same way.
     */
    public final ArrayList<String> fetchWifiFenceIds() throws RemoteException {
        ArrayList<String> arrayList = new ArrayList<>();
        List<String> wifiFenceIds = this.service.getWifiFenceIds(this.packageName);
        arrayList.addAll(wifiFenceIds);
        return arrayList;
    }

    /**
     * Plain forward of the service's maximum fence count for this package.
     */
    public final int fetchMaxFenceCount() throws RemoteException {
        return this.service.getMaxFenceCount(this.packageName);
    }

    /**
     * Plain forward to the service with this client's package name appended.
     */
    public final void setLocationStrategy(int strategy, int arg1) throws RemoteException {
        this.service.setLocationStrategy(strategy, arg1, this.packageName);
    }

    @Override
    public final void registerLocationCallback(int requestCode, LocationCallback locationCallback, ResultCallback<List<String>> resultCallback) {
        if (isServiceAvailable()) {
            try {
                FenceLocationCallbackProxy localLocationCallback = new FenceLocationCallbackProxy(locationCallback);
                this.service.registerLocationCallback(requestCode, this.packageName, localLocationCallback);
                resultCallback.setResult(null);
            } catch (Exception e) {
                resultCallback.setException(e);
            }
        } else {
            resultCallback.setException(new RuntimeException("service is not available, please try later."));
        }
    }
}
