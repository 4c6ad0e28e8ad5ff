/*
 * Moves a Wi-Fi fence result (fence list, error code, action code) across processes through a
 * binder. Proxy2.onResult writes the token and the three arguments in a fixed order and transacts.
 * Stub.onTransact verifies the token and reads them back in that same order before calling the
 * local onResult. The DESCRIPTOR string is shared by both sides, and a static default
 * implementation in Proxy2 receives calls the remote binder does not handle.
 */
package fencing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.ocs.location.enhance.WifiFence;

import java.util.List;

/**
 * Binder interface for Wi-Fi fence results.
 */
public interface IWifiFenceResultCallback extends IInterface {
    /**
     * The method called when the process is completed.
     *
     * @param wifiFenceList List of the current Wi-Fi fence.
     * @param errorCode Result code of each process.
     * @param actionCode Identify what kind of action is requested.
     */
    void onResult(final List<WifiFence> wifiFenceList, int errorCode, String actionCode) throws RemoteException;

    /**
     * Binder stub that dispatches incoming calls to {@link #onResult}.
     */
    public abstract static class Stub extends Binder implements IWifiFenceResultCallback {
        /**
         * Must match between Stub.onTransact and Proxy2.onResult, or calls reach the default case
         * instead of onResult.
         */
        static final int TRANSACTION_OnResult = 1;

        public Stub() {
            // Allows queryLocalInterface to hand back this object to callers in the same process.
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
                    // Throws if the caller's interface token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // createTypedArrayList reads a count and then each WifiFence through
                    // WifiFence.CREATOR. A null list written by the proxy comes back as null, not
                    // as an empty list.
                    onResult(data.createTypedArrayList(WifiFence.CREATOR), data.readInt(), data.readString());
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
        public static final class Proxy2 implements IWifiFenceResultCallback {
            public static IWifiFenceResultCallback sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onResult(final List<WifiFence> wifiFenceList, int errorCode, String actionCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the element count, or a null marker, followed by each fence. The stub
                    // relies on this layout when it calls createTypedArrayList.
                    data.writeTypedList(wifiFenceList);
                    data.writeInt(errorCode);
                    data.writeString(actionCode);
                    // Flags 0 makes the call wait for the reply. A false result means the remote
                    // side did not handle the code, and only then is the default implementation
                    // used.
                    boolean status = remote.transact(IWifiFenceResultCallback.Stub.TRANSACTION_OnResult, data, reply, 0);
                    if (!status && IWifiFenceResultCallback.Stub.getDefaultImpl() != null) {
                        sDefaultImpl.onResult(wifiFenceList, errorCode, actionCode);
                        return;
                    }

                    // Rethrows any exception the remote onResult recorded in the reply.
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    // Both pooled parcels are recycled on every exit path and must not be touched
                    // afterwards.
                    data.recycle();
                }

            }
        }

        /** @return The default implementation, if any. */
        public static IWifiFenceResultCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        private static final String DESCRIPTOR = "com.oplus.ocs.location.enhance.WifiFenceResultCallback";
    }
}
