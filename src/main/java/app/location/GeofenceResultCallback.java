/*
 * Binder interface carrying geofence results (a geofence list, error code and request id) between
 * processes. The stub receives transaction 1 and unpacks it into onGeofenceResult; the proxy packs
 * the same three values and sends them through its remote IBinder, so the proxy's write order and
 * the stub's read order must stay matched.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.ocs.location.Geofence;

import java.util.List;

public interface GeofenceResultCallback extends IInterface {

    public static abstract class GeofenceResultCallbackStub extends Binder implements GeofenceResultCallback {

        public static final class GeofenceResultCallbackProxy implements GeofenceResultCallback {
            /**
             * Shared fallback used by every proxy when a transaction is not handled; null unless
             * assigned.
             */
            public static GeofenceResultCallback sDefaultImpl;
            public IBinder remote;

            public GeofenceResultCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onGeofenceResult(List<Geofence> geofences, int errorCode, String requestId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.location.GeofenceResultCallback");
                    data.writeTypedList(geofences);
                    data.writeInt(errorCode);
                    data.writeString(requestId);
                    // When transact returns false and a fallback exists, the call goes to the
                    // fallback; otherwise readException rethrows any exception written back by the
                    // remote side.
                    if (!this.remote.transact(1, data, reply, 0) && GeofenceResultCallbackStub.getDefaultImpl() != null) {
                        sDefaultImpl.onGeofenceResult(geofences, errorCode, requestId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public GeofenceResultCallbackStub() {
            attachInterface(this, "com.oplus.ocs.location.GeofenceResultCallback");
        }

        public static GeofenceResultCallback getDefaultImpl() {
            return GeofenceResultCallbackProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the geofence result; 1598968902 answers with the interface descriptor; any
            // other code goes to Binder's default handling.
            if (code != 1598968902) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                // enforceInterface throws if the caller wrote a different interface token, so only
                // parcels from a matching proxy are unpacked.
                data.enforceInterface("com.oplus.ocs.location.GeofenceResultCallback");
                onGeofenceResult(data.createTypedArrayList(Geofence.CREATOR), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            }
            reply.writeString("com.oplus.ocs.location.GeofenceResultCallback");
            return true;
        }
    }

    void onGeofenceResult(List<Geofence> geofences, int errorCode, String requestId) throws RemoteException;
}
