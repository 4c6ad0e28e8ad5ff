/*
 * Wraps a LocationSettingsStates with an optional Status so both can cross IPC as a Parcelable.
 * The states-only constructor leaves status null. Both values go through the Parcel as nested
 * parcelables, states first, each read back with its own class loader.
 */
package com.oplus.ocs.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.ocs.base.common.Status;

/**
 * Location settings result.
 */
public class LocationSettingsResult implements Parcelable {
    /**
     * The Creator.
     */
    public static final Creator<LocationSettingsResult> CREATOR = new Creator<LocationSettingsResult>() {
        @Override
        public LocationSettingsResult createFromParcel(Parcel parcel) {
            return new LocationSettingsResult(parcel);
        }

        @Override
        public LocationSettingsResult[] newArray(int i) {
            return new LocationSettingsResult[i];
        }
    };

    public LocationSettingsStates mStates;

    public Status status;


    /**
     * Build from parcelable.
     *
     * @param parcel the parcel
     */
    public LocationSettingsResult(Parcel parcel) {
        // Read order must match writeToParcel: states, then status.
        this.mStates = parcel.readParcelable(LocationSettingsStates.class.getClassLoader());
        this.status = parcel.readParcelable(Status.class.getClassLoader());
    }

    /**
     * Constructs a settings result.
     *
     * @param states the states
     */
    public LocationSettingsResult(LocationSettingsStates states) {
        this.mStates = states;
        // status stays null unless the public field is assigned. writeParcelable accepts null, and
        // readParcelable returns it as null.
        this.status = null;
    }

    /**
     * Describe contents int.
     *
     * @return the int
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write to parcel.
     *
     * @param parcel the parcel
     * @param flags  the flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.mStates, flags);
        parcel.writeParcelable(this.status, flags);
    }

}
