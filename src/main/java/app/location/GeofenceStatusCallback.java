/*
 * Binder interface carrying a single status string between processes. The stub answers transaction
 * 1 by reading the string and calling onGeofenceStatus, and the proxy writes the interface token
 * and string and sends transaction 1 through its remote IBinder.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GeofenceStatusCallback extends IInterface {

    public static abstract class GeofenceStatusCallbackStub extends Binder implements GeofenceStatusCallback {

        public static GeofenceStatusCallback getDefaultImpl() {
            return GeofenceStatusCallbackProxy.sDefaultImpl;
        }

        public GeofenceStatusCallbackStub() {
            attachInterface(this, "com.oplus.ocs.location.GeofenceStatusCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is answered with the descriptor string, 1 with a status call; other codes
            // fall through to Binder.
            if (code != 1598968902) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface("com.oplus.ocs.location.GeofenceStatusCallback");
                // The string is read right after the token because the proxy writes nothing else.
                onGeofenceStatus(data.readString());
                reply.writeNoException();
                return true;
            }
            reply.writeString("com.oplus.ocs.location.GeofenceStatusCallback");
            return true;
        }

        public static final class GeofenceStatusCallbackProxy implements GeofenceStatusCallback {
            /**
             * Fallback shared by all proxies, called when transact returns false; null unless
             * assigned.
             */
            public static GeofenceStatusCallback sDefaultImpl;
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            public GeofenceStatusCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void onGeofenceStatus(String localId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.location.GeofenceStatusCallback");
                    data.writeString(localId);
                    // A false transact goes to the fallback only if one is set; in every other
                    // case readException rethrows any exception the remote side wrote.
                    if (!this.remote.transact(1, data, reply, 0) && GeofenceStatusCallbackStub.getDefaultImpl() != null) {
                        sDefaultImpl.onGeofenceStatus(localId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onGeofenceStatus(String status) throws RemoteException;
}
