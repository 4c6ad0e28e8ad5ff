/*
 * Delivers a device Location, possibly null, from one process to another through a binder. Proxy2
 * writes a presence flag and then, if present, the Location's parcel form. The stub reads the flag
 * and rebuilds the Location through its CREATOR, so both sides must agree on this flag-then-body
 * layout. Unhandled transactions fall back to a static default implementation held in Proxy2.
 */
package fencing;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for location results.
 */
public interface ILocationCallback extends IInterface {
    /**
     * This method is called, when the Location obtained.
     *
     * @param location The location of device obtained.
     */
    void onLocation(final Location location) throws RemoteException;

    /**
     * Binder stub that dispatches incoming calls to {@link #onLocation}.
     */
    abstract class Stub extends Binder implements ILocationCallback {
        static final int TRANSACTION_OnLocation = 1;

        public Stub() {
            // Registering the descriptor lets callers in the same process get this object from
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_OnLocation:
                    data.enforceInterface(DESCRIPTOR);
                    // A flag of 0 yields null without reading further, and any nonzero flag means
                    // a Location body follows. Example: a proxy given null writes 0, so onLocation
                    // here receives null.
                    onLocation(0 != data.readInt() ? Location.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }

        /**
         * Proxy that forwards calls to a remote binder.
         */
        public static final class Proxy2 implements ILocationCallback {
            public static ILocationCallback sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onLocation(final Location location) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is written in both branches so the stub always has an int to read
                    // before deciding whether to unparcel a Location.
                    if (null != location) {
                        data.writeInt(1);
                        location.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Blocking call with flags 0. A false result means the remote side did not
                    // handle the code.
                    boolean status = remote.transact(ILocationCallback.Stub.TRANSACTION_OnLocation, data, reply, 0);
                    if (!status && ILocationCallback.Stub.getDefaultImpl() != null) {
                        sDefaultImpl.onLocation(location);
                        return;
                    }

                    // Surfaces here any exception the remote onLocation recorded in the reply.
                    reply.readException();
                    return;
                } finally {
                    // Returns both pooled parcels even when transact or the fallback throws.
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /**
         * Get default impl
         * @return The default implementation, if any.
         */
        public static ILocationCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        private static final String DESCRIPTOR = "com.oplus.ocs.location.enhance.IScpLocCallback";
    }
}
