/*
 * Passes one cell fence status string across processes through a binder. Proxy2.onStatus writes
 * the interface token and the string, then sends them to the remote binder. Stub.onTransact checks
 * the token and hands the string to the local onStatus. If the remote side does not handle the
 * call, the proxy falls back to a static default implementation.
 */
package fencing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for cell fence status changes.
 */
public interface ICellFenceStatusCallback extends IInterface {
    /**
     * Called when the status of a cell fence changes.
     * @param cellFenceStatus current status of a cell fence.
     */
    void onStatus(final String cellFenceStatus) throws RemoteException;

    /**
     * Binder stub that dispatches incoming calls to {@link #onStatus}.
     */
    public abstract static class Stub extends Binder implements ICellFenceStatusCallback {
        /**
         * Both the stub and the proxy use this value, so it must match on both sides for a call to
         * reach onStatus.
         */
        static final int TRANSACTION_OnStatus = 1;

        public Stub() {
            // Lets queryLocalInterface return this object for callers in the same process.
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
                    // Replies with DESCRIPTOR when asked which interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_OnStatus:
                    data.enforceInterface(DESCRIPTOR);
                    // A null string written by the proxy is read back as null, so onStatus may
                    // receive null.
                    onStatus(data.readString());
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
        public static final class Proxy2 implements ICellFenceStatusCallback {
            public static ICellFenceStatusCallback sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onStatus(final String cellFenceStatus) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cellFenceStatus);
                    boolean status = remote.transact(ICellFenceStatusCallback.Stub.TRANSACTION_OnStatus, data, reply, 0);
                    // The default implementation is consulted only when transact reports the code
                    // was unhandled. A delivered call, even one whose remote side threw, goes on
                    // to readException.
                    if (!status && ICellFenceStatusCallback.Stub.getDefaultImpl() != null) {
                        sDefaultImpl.onStatus(cellFenceStatus);
                        return;
                    }

                    reply.readException();
                    return;
                } finally {
                    // Parcels are pooled, and both are released on every exit path.
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /** @return The default implementation, if any. */
        public static ICellFenceStatusCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        private static final String DESCRIPTOR = "com.oplus.ocs.location.enhance.CellFenceStatusCallback";
    }
}
