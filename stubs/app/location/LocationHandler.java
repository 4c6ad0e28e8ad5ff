/*
 * Stand-in for the OPPO OCS base SDK's LocationHandler (under the renamed package `app.location`; not served): holds a
 * request that LocationClient makes before the OCS service is ready and hands it, after the time-out, to the
 * client's callback on the main looper.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;

import com.oplus.ocs.location.GeofencingRequest;
import com.oplus.ocs.location.enhance.CellFencingRequest;
import com.oplus.ocs.location.enhance.WifiFencingRequest;

import fencing.CellFenceStatusListener;
import fencing.WifiFenceStatusListener;
import tasks.ResultCallback;

public final class LocationHandler {
    /** How long a request waits for the service, in ms. */
    public static final Long timeout = 3000L;
    public final Handler handler;

    public LocationHandler(Callback callback) {
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }

    public interface Callback extends Handler.Callback {
    }

    public final class RequestWrapper<T> {
        public final Object request;
        public final ResultCallback<T> resultCallback;

        public RequestWrapper(Object request, ResultCallback<T> resultCallback) {
            this.request = request;
            this.resultCallback = resultCallback;
        }
    }

    public final class GeofenceRequestWrapper {
        public GeofenceRequestWrapper(GeofencingRequest request, PendingIntent intent, GeofenceStatusListener listener) {
        }
    }

    public final class CellFenceRequestWrapper {
        public CellFenceRequestWrapper(CellFencingRequest request, PendingIntent intent, CellFenceStatusListener listener) {
        }
    }

    public final class WifiFenceRequestWrapper {
        public WifiFenceRequestWrapper(WifiFencingRequest request, PendingIntent intent, WifiFenceStatusListener listener) {
        }
    }

    public final class ModeRequestWrapper {
        public ModeRequestWrapper(int mode, int arg) {
        }
    }

    public final class StrategyRequestWrapper {
        public StrategyRequestWrapper(int strategy, int arg) {
        }
    }
}
