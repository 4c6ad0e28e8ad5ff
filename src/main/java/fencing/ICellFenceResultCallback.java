/*
 * Sends a cell fence result (a list of fences, a status code and an action code) across processes
 * through a binder. Stub.onTransact checks the interface token, reads the three arguments in the
 * order Proxy2.onResult wrote them, and calls the local onResult. The shared DESCRIPTOR ties both
 * sides together, and Proxy2 passes the call to a static default implementation when the remote
 * side does not handle it.
 */
package fencing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.ocs.location.enhance.CellFence;

import java.util.List;

/**
 * Binder interface for cell fence results.
 */
public interface ICellFenceResultCallback extends IInterface {
    /**
     * The method to be called when a process completes.
     *
     * @param size    The cell fences the result refers to.
     * @param statusCode    Result code of each process.
     * @param actionCode    Identify what kind of action is requested.
     */
    void onResult(final List<CellFence> size, int statusCode, String actionCode) throws RemoteException;

    /**
     * Binder stub that dispatches incoming calls to {@link #onResult}.
     */
    public abstract static class Stub extends Binder implements ICellFenceResultCallback {
        /**
         * Stub.onTransact and Proxy2.onResult must use the same value. If only one side changes
         * it, incoming calls fall to the default case and never reach onResult.
         */
        static final int TRANSACTION_OnResult = 1;

        public Stub() {
            // Registering the descriptor makes queryLocalInterface on this binder return this
            // object, so a caller in the same process can call it directly without parceling.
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
                case TRANSACTION_OnResult:
                    // Throws if the token that Proxy2 wrote with writeInterfaceToken does not
                    // equal DESCRIPTOR. The arguments are then read in write order: list, int,
                    // string.
                    data.enforceInterface(DESCRIPTOR);
                    onResult(data.createTypedArrayList(CellFence.CREATOR), data.readInt(), data.readString());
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
        public static final class Proxy2 implements ICellFenceResultCallback {
            public static ICellFenceResultCallback sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onResult(final List<CellFence> size, int statusCode, String actionCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(size);
                    data.writeInt(statusCode);
                    data.writeString(actionCode);
                    // Flags 0 makes this a blocking two-way call. A false return means the remote
                    // side did not handle the code, and only then is the default implementation
                    // tried.
                    boolean status = remote.transact(ICellFenceResultCallback.Stub.TRANSACTION_OnResult, data, reply, 0);
                    if (!status && ICellFenceResultCallback.Stub.getDefaultImpl() != null) {
                        sDefaultImpl.onResult(size, statusCode, actionCode);
                        return;
                    }

                    // Rethrows here any exception the stub recorded in place of writeNoException.
                    reply.readException();
                    return;
                } finally {
                    // Both parcels come from a shared pool and are returned on every path,
                    // including the early return and thrown exceptions, so they must not be used
                    // after this block.
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /** @return The default implementation, if any. */
        public static ICellFenceResultCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        private static final String DESCRIPTOR = "com.oplus.ocs.location.enhance.CellFenceResultCallback";
    }
}
