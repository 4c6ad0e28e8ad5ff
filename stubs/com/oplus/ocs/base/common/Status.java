/*
 * Stand-in for the OPPO OCS base SDK's Status (not served): the Parcelable status that a location
 * settings result carries across IPC; the project reads and writes it only as a Parcelable.
 */
package com.oplus.ocs.base.common;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status();
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
