/*
 * Groups several LocationRequest objects with two flags, alwaysShow and needBle, into one
 * Parcelable. Builder collects requests into its own ArrayList and hands that same list to the
 * constructor on build. The direct constructor keeps whatever list it is given. In the Parcel, the
 * request list goes through LocationRequest.CREATOR, followed by one byte per flag, 1 for true and
 * 0 for false.
 */
package com.oplus.ocs.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A set of LocationRequest objects converged into one request.
 */
public class LocationSettingsRequest implements Parcelable {

    /**
     * The TAG.
     */
    public static final String TAG = "LocationSettingsRequest";

    /**
     * The Creator.
     */
    public static final Creator<LocationSettingsRequest> CREATOR = new Creator<LocationSettingsRequest>() {
        @Override
        public LocationSettingsRequest createFromParcel(Parcel parcel) {
            return new LocationSettingsRequest(parcel);
        }

        @Override
        public LocationSettingsRequest[] newArray(int i) {
            return new LocationSettingsRequest[i];
        }
    };

    /**
     * Kept by reference rather than copied. It may hold null entries, since addLocationRequest
     * does not filter them.
     */
    public List<LocationRequest> requests;
    public boolean alwaysShow;
    public boolean needBle;


    /**
     * Reads in writeToParcel's order: list, then the alwaysShow byte, then the needBle byte. A
     * nonzero byte means true.
     */
    public LocationSettingsRequest(Parcel in) {
        this.requests = in.createTypedArrayList(LocationRequest.CREATOR);
        this.alwaysShow = in.readByte() != 0;
        this.needBle = in.readByte() != 0;
    }

    /**
     * Whether bluetooth is needed.
     *
     * @return the need ble flag
     */
    public boolean isNeedBle() {
        return needBle;
    }

    /**
     * Whether to always show.
     *
     * @return the always show flag
     */
    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    /**
     * Set need ble.
     *
     * @param needBle is need connect bluetooth
     */
    public void setNeedBle(boolean needBle) {
        // Changes this instance in place, while Builder's setter only affects requests built
        // afterwards.
        this.needBle = needBle;
    }

    /**
     * Set always show.
     *
     * @param alwaysShow the always show
     */
    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    /**
     * Set LocationRequest to request, set needBle and alwaysShow.
     *
     * @param requests   the requests
     * @param alwaysShow the always show
     * @param needBle    the need ble
     */
    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        // No checks are made: a null or empty list is accepted as it is.
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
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
        // The list goes first, so its count and entries come before the two flag bytes.
        parcel.writeTypedList(this.requests);
        parcel.writeByte((byte) (this.alwaysShow ? 1 : 0));
        parcel.writeByte((byte) (this.needBle ? 1 : 0));
    }


    /**
     * A builder for LocationSettingsRequest objects.
     */
    public static final class Builder {
        /**
         * Both flags default to false, and the list starts empty. build accepts an empty list.
         */
        public List<LocationRequest> requests = new ArrayList<>();
        public boolean alwaysShow = false;
        public boolean needBle = false;

        /**
         * Build location settings request.
         *
         * @return the location settings request
         */
        public final LocationSettingsRequest build() {
            // Passes the Builder's own list, so requests added after build also appear in the
            // built request.
            return new LocationSettingsRequest(requests, alwaysShow, needBle);
        }

        /**
         * Add LocationRequests to this builder.
         *
         * @param requests the requests
         * @return the builder
         */
        public final Builder addLocationRequests(Collection<LocationRequest> requests) {
            // addAll throws NullPointerException for a null collection, but null elements inside
            // it are added as they are.
            this.requests.addAll(requests);
            return this;
        }

        /**
         * Add a LocationRequest to this builder.
         *
         * @param request the request
         * @return the builder
         */
        public final Builder addLocationRequest(LocationRequest request) {
            this.requests.add(request);
            return this;
        }

        /**
         * Set always show.
         *
         * @param alwaysShow the always show flag.
         * @return the builder
         */
        public final Builder setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        /**
         * Set need ble.
         *
         * @param needBle Set if need bluetooth.
         * @return the builder
         */
        public final Builder setNeedBle(boolean needBle) {
            this.needBle = needBle;
            return this;
        }

    }
}
