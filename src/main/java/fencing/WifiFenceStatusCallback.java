/*
 * Binder IPC contract for a status callback that carries a single string between processes. A
 * caller holding a remote IBinder wraps it in Stub.Proxy. The proxy's onStatusChanged writes the
 * interface token and the string into a Parcel and issues transaction code 1. In the receiving
 * process, Stub.onTransact checks the token, reads the string back in the same order and calls the
 * subclass's onStatusChanged. Both sides must agree on DESCRIPTOR and the transaction code for the
 * call to be routed.
 */
package fencing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WifiFenceStatusCallback extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements WifiFenceStatusCallback {

        /**
         * Interface token that the proxy writes and onTransact enforces; if the tokens differ,
         * enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.oplus.ocs.location.enhance.WifiFenceStatusCallback";

        static final int TRANSACTION_onStatusChanged = 1;

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, so a lookup by
            // that descriptor inside the same process gets this instance rather than a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard interface query with the descriptor, so a client can
                    // confirm which contract this binder implements.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onStatusChanged: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // Arguments must be read in the order the proxy wrote them: the token first,
                    // then the single string.
                    _arg0 = data.readString();
                    this.onStatusChanged(_arg0);
                    // Marks the reply as successful; the proxy's readException depends on this
                    // header being present.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class Proxy implements WifiFenceStatusCallback {
            public static fencing.WifiFenceStatusCallback sDefaultImpl;
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStatusChanged(String str) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(str);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStatusChanged, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is registered, is the call
                    // delivered locally instead.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStatusChanged(str);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and are handed back in finally, so they are
                    // recycled even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static fencing.WifiFenceStatusCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    public void onStatusChanged(String str) throws RemoteException;

}
