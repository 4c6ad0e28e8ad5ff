/*
 * Binder interface delivering location data across processes through four calls: a single Location
 * (code 1), a list of locations (code 2), availability (code 3) and a LocationResult (code 4).
 * asInterface picks the in-process object or a proxy; the proxy writes the interface token, then a
 * presence int and the object, and transacts; the stub checks the token, reads the same layout
 * back and dispatches to the matching method. Writer and reader must keep the same code numbers
 * and field order.
 */
package app.location;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.ocs.location.LocationAvailability;
import com.oplus.ocs.location.LocationResult;

import java.util.List;

public interface OcsLocationCallback extends IInterface {

    public static abstract class OcsLocationCallbackStub extends Binder implements OcsLocationCallback {

        public static OcsLocationCallback getDefaultImpl() {
            return OcsLocationCallbackProxy.sDefaultImpl;
        }

        /**
         * Null binder gives null; a binder with a matching local object of this type is returned
         * directly, and any other non-null binder is wrapped in a proxy.
         */
        public static OcsLocationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.oplus.ocs.location.IOcsLocationCallback");
            if (localInterface == null || !(localInterface instanceof OcsLocationCallback)) {
                return new OcsLocationCallbackProxy(binder);
            }
            return (OcsLocationCallback) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // These start null so that a presence flag of 0 delivers null to the callback.
            LocationResult locationResult = null;
            LocationAvailability locationAvailability = null;
            Location location = null;
            // 1598968902 replies with the descriptor string; codes 1 to 4 are the four callbacks;
            // other codes go to Binder's default handling.
            if (code != 1598968902) {
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            // enforceInterface throws when the token written by the caller differs
                            // from this descriptor, before any payload is read.
                            data.enforceInterface("com.oplus.ocs.location.IOcsLocationCallback");
                            // A leading int of 0 marks a null LocationResult; any other value
                            // means the object follows in the parcel.
                            if (data.readInt() != 0) {
                                locationResult = LocationResult.CREATOR.createFromParcel(data);
                            }
                            onLocationResult(locationResult);
                            reply.writeNoException();
                        } else {
                            data.enforceInterface("com.oplus.ocs.location.IOcsLocationCallback");
                            if (data.readInt() != 0) {
                                locationAvailability = LocationAvailability.CREATOR.createFromParcel(data);
                            }
                            onLocationAvailability(locationAvailability);
                            reply.writeNoException();
                        }
                    } else {
                        data.enforceInterface("com.oplus.ocs.location.IOcsLocationCallback");
                        // The list has no separate presence int; createTypedArrayList reads the
                        // length written by writeTypedList, and a null list comes back as null.
                        onLocations(data.createTypedArrayList(Location.CREATOR));
                        reply.writeNoException();
                    }
                } else {
                    data.enforceInterface("com.oplus.ocs.location.IOcsLocationCallback");
                    // For example a parcel holding the token, 1, then a Location delivers that
                    // Location; the token then 0 delivers null.
                    if (data.readInt() != 0) {
                        location = Location.CREATOR.createFromParcel(data);
                    }
                    onLocation(location);
                    reply.writeNoException();
                }
                // Every handled code returns true so the caller knows the transaction was
                // consumed.
                return true;
            }
            reply.writeString("com.oplus.ocs.location.IOcsLocationCallback");
            return true;
        }

        /**
         * Attaching this object under the descriptor lets queryLocalInterface in asInterface
         * return it directly for in-process callers.
         */
        public OcsLocationCallbackStub() {
            attachInterface(this, "com.oplus.ocs.location.IOcsLocationCallback");
        }

        public static final class OcsLocationCallbackProxy implements OcsLocationCallback {
            /**
             * Shared fallback for all proxies, consulted only when transact returns false; null
             * unless assigned.
             */
            public static OcsLocationCallback sDefaultImpl;
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            public OcsLocationCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void onLocation(Location location) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.location.IOcsLocationCallback");
                    // Writes 1 then the Location, or just 0 for null, matching the presence check
                    // on the stub side.
                    if (location != null) {
                        data.writeInt(1);
                        location.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // If transact is refused and a fallback exists, the fallback handles the call
                    // locally; otherwise readException rethrows any exception the remote side
                    // recorded.
                    if (!this.remote.transact(1, data, reply, 0) && OcsLocationCallbackStub.getDefaultImpl() != null) {
                        sDefaultImpl.onLocation(location);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onLocations(List<Location> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.location.IOcsLocationCallback");
                    // A null list is written as a length of -1 only, with no presence int.
                    data.writeTypedList(list);
                    if (!this.remote.transact(2, data, reply, 0) && OcsLocationCallbackStub.getDefaultImpl() != null) {
                        sDefaultImpl.onLocations(list);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onLocationResult(LocationResult locationResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.location.IOcsLocationCallback");
                    // Same presence-int layout as onLocation, sent as code 4.
                    if (locationResult != null) {
                        data.writeInt(1);
                        locationResult.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(4, data, reply, 0) && OcsLocationCallbackStub.getDefaultImpl() != null) {
                        sDefaultImpl.onLocationResult(locationResult);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean value = false;
                try {
                    data.writeInterfaceToken("com.oplus.ocs.location.IOcsLocationCallback");
                    // For a non-null object the parcel gets 1, then one byte: 1 when its
                    // locationAvailable flag is true, else 0; a null object gets just 0.
                    if (locationAvailability != null) {
                        data.writeInt(1);
                        if (locationAvailability.locationAvailable) {
                            value = true;
                        }
                        data.writeByte(value ? (byte) 1 : 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Sent as code 3, which the stub routes to onLocationAvailability.
                    if (!this.remote.transact(3, data, reply, 0)
                            && OcsLocationCallbackStub.getDefaultImpl() != null) {
                        sDefaultImpl.onLocationAvailability(locationAvailability);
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

    void onLocation(Location location) throws RemoteException;

    void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;

    void onLocationResult(LocationResult locationResult) throws RemoteException;

    void onLocations(List<Location> list) throws RemoteException;
}
