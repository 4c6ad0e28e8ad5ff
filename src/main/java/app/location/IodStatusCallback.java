/*
 * Binder interface carrying an int status between processes. asInterface returns the local object
 * when the binder lives in this process and matches the descriptor, and wraps any other binder in
 * a proxy; the proxy sends transaction 1 with the int and the stub unpacks it into onIodStatus.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IodStatusCallback extends IInterface {

    public static abstract class IodStatusCallbackStub extends Binder implements IodStatusCallback {

        public static IodStatusCallback getDefaultImpl() {
            return IodStatusCallbackProxy.sDefaultImpl;
        }

        /**
         * A null binder gives null; a local interface of another type also falls back to a proxy,
         * so any non-null binder yields an IodStatusCallback.
         */
        public static IodStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // For an in-process binder this finds the object attached by the stub's constructor,
            // which skips parceling entirely.
            IInterface localInterface = binder.queryLocalInterface("com.oplus.ocs.location.IIodStatusCallback");
            if (localInterface == null || !(localInterface instanceof IodStatusCallback)) {
                return new IodStatusCallbackProxy(binder);
            }
            return (IodStatusCallback) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 replies with the descriptor; code 1 carries the int status; anything else
            // goes to Binder.
            if (code != 1598968902) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface("com.oplus.ocs.location.IIodStatusCallback");
                onIodStatus(data.readInt());
                reply.writeNoException();
                return true;
            }
            reply.writeString("com.oplus.ocs.location.IIodStatusCallback");
            return true;
        }

        public IodStatusCallbackStub() {
            attachInterface(this, "com.oplus.ocs.location.IIodStatusCallback");
        }

        public static final class IodStatusCallbackProxy implements IodStatusCallback {
            /**
             * Fallback used when transact returns false; shared by all proxies and null unless
             * assigned.
             */
            public static IodStatusCallback sDefaultImpl;
            public IBinder remote;

            public IodStatusCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onIodStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.location.IIodStatusCallback");
                    data.writeInt(status);
                    // Without a fallback, a false transact still reaches readException, which
                    // rethrows any exception written into the reply.
                    if (!this.remote.transact(1, data, reply, 0) && IodStatusCallbackStub.getDefaultImpl() != null) {
                        sDefaultImpl.onIodStatus(status);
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

    void onIodStatus(int status) throws RemoteException;
}
