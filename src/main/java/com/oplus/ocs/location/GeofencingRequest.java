/*
 * Bundles a list of geofences with an initial trigger mask, a coordinate type and a fence type
 * into a Parcelable request. Builder is the checked path: it rejects null geofences one by one and
 * refuses to build with an empty list. The public constructors and the Parcel constructor take
 * whatever they are given. The list is serialized with writeTypedList and rebuilt through
 * Geofence.CREATOR, followed by three ints in a fixed order.
 */
package com.oplus.ocs.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class for creating a geofencing request.
 */
public class GeofencingRequest implements Parcelable {

    /**
     * Initial trigger bits combine with OR. Builder's default is ENTER|DWELL = 0x5.
     */
    public static final int INITIAL_TRIGGER_ENTER = 0x1;

    public static final int INITIAL_TRIGGER_EXIT = 0x2;

    public static final int INITIAL_TRIGGER_DWELL = 0x4;

    /**
     * Only two coordinate codes are defined here, and nothing checks that the request's type
     * matches the types of its geofences.
     */
    public static final int COORDINATE_TYPE_WGS84 = 1;

    public static final int COORDINATE_TYPE_GCJ02 = 2;

    /**
     * Fence type codes. The three-argument constructor always sets FENCE_TYPE_CIRCULAR.
     */
    public static final int FENCE_TYPE_CIRCULAR = 0x01;

    public static final int FENCE_TYPE_RESERVED = 0x02;

    public static final int FENCE_TYPE_NONE = 0x00;


    /**
     * The constant TAG.
     */
    public static final String TAG = "GeofencingRequest";


    public static final Creator<GeofencingRequest> CREATOR = new Creator<GeofencingRequest>() {
        @Override
        public GeofencingRequest createFromParcel(Parcel parcel) {
            return new GeofencingRequest(parcel);
        }

        @Override
        public GeofencingRequest[] newArray(int size) {
            return new GeofencingRequest[size];
        }
    };

    /**
     * Held by reference rather than copied, so later changes to the list that was passed in also
     * show up here.
     */
    public List<Geofence> geofences;

    public int initialTrigger;

    public int coordinateType;

    public int fenceType;

    /**
     * Reads the list first, then initialTrigger, coordinateType and fenceType, matching
     * writeToParcel.
     */
    public GeofencingRequest(Parcel parcel) {
        geofences = parcel.createTypedArrayList(Geofence.CREATOR);
        initialTrigger = parcel.readInt();
        coordinateType = parcel.readInt();
        fenceType = parcel.readInt();
    }

    /**
     * Gets coordinate type.
     *
     * @return the coordinate type
     */
    public int getCoordinateType() {
        return coordinateType;
    }

    /**
     * Gets fence type.
     *
     * @return the fence type
     */
    public int getFenceType() {
        return fenceType;
    }

    /**
     * Gets geofence list.
     *
     * @return the geofence list
     */
    public List<Geofence> getGeofences() {
        return geofences;
    }

    /**
     * Gets initial trigger state.
     *
     * @return the initial trigger state.
     */
    public int getInitialTrigger() {
        return initialTrigger;
    }

    /**
     * The Integer parameters are auto-unboxed into int fields, so passing null for any of them
     * throws NullPointerException.
     */
    public GeofencingRequest(List<Geofence> geofences, Integer initialTrigger, Integer coordinateType) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.coordinateType = coordinateType;
        this.fenceType = FENCE_TYPE_CIRCULAR;
    }

    /**
     * The same unboxing rule applies: a null argument for any of the three Integer parameters
     * throws NullPointerException before the object is complete.
     */
    public GeofencingRequest(List<Geofence> geofences, Integer initialTrigger, Integer coordinateType, Integer fenceType) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.coordinateType = coordinateType;
        this.fenceType = fenceType;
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
     * To string string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Prints the size and each geofence via Geofence.toString, or a marker when the list is
        // null, then the three codes. For example: GeofencingRequest[Geofences
        // size=1,Geofences=[...],InitialTrigger=5,CoordinateType=1,FenceType=1].
        StringBuilder sb = new StringBuilder();

        sb.append("GeofencingRequest[");

        if (geofences != null) {
            sb.append("Geofences size=").append(geofences.size()).append(",");
            sb.append("Geofences=").append(Arrays.toString(geofences.toArray())).append(",");
        } else {
            sb.append("Geofences is null,");
        }

        sb.append("InitialTrigger=").append(initialTrigger).append(",");
        sb.append("CoordinateType=").append(coordinateType).append(",");
        sb.append("FenceType=").append(fenceType).append("]");

        return sb.toString();
    }

    /**
     * Write to parcel.
     *
     * @param parcel the parcel
     * @param flags  the flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList also accepts a null list, which createTypedArrayList turns back into null
        // on the reading side.
        parcel.writeTypedList(geofences);
        parcel.writeInt(initialTrigger);
        parcel.writeInt(coordinateType);
        parcel.writeInt(fenceType);
    }


    /**
     * The type Builder.
     */
    public static final class Builder {
        /**
         * ENTER (0x1) | DWELL (0x4) gives a default of 0x5.
         */
        public int initialTrigger = INITIAL_TRIGGER_ENTER
                | INITIAL_TRIGGER_DWELL;

        public int coordinateType = COORDINATE_TYPE_WGS84;

        public int fenceType = FENCE_TYPE_CIRCULAR;

        /**
         * Starts empty, and build refuses to run until at least one geofence has been added.
         */
        public List<Geofence> geofences = new ArrayList<>();

        /**
         * Add geofence geofencing request . builder.
         *
         * @param geofence the geofence
         * @return the geofencing request . builder
         */
        public final Builder addGeofence(Geofence geofence) {
            // Null entries are rejected, so a list filled through the Builder never contains null.
            if (geofence == null) {
                throw new IllegalArgumentException("add null Geofence");
            }
            geofences.add(geofence);
            return this;
        }

        /**
         * Add geofences geofencing request . builder.
         *
         * @param geofences the geofences
         * @return the geofencing request . builder
         */
        public final Builder addGeofences(List<Geofence> geofences) {
            // Each element goes through addGeofence, so a null element throws midway, after the
            // earlier elements have already been added.
            if (geofences == null) {
                throw new IllegalArgumentException("add null Geofences");
            }
            for (Geofence geofence : geofences) {
                addGeofence(geofence);
            }
            return this;
        }

        /**
         * Build geofencing request.
         *
         * @return the geofencing request
         */
        public final GeofencingRequest build() {
            // Only an empty list throws. No other field is validated, so any trigger, coordinate
            // or fence value passes.
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("There is no Geofence in this request");
            }
            // Passes the Builder's own list, so geofences added to the Builder after build also
            // appear in the built request.
            GeofencingRequest result = new GeofencingRequest(geofences, initialTrigger, coordinateType, fenceType);
            return result;
        }

        /**
         * Sets coordinate type.
         *
         * @param type the type
         * @return the builder
         */
        public final Builder setCoordinateType(int type) {
            coordinateType = type;
            return this;
        }

        /**
         * Sets fence type.
         *
         * @param type the type
         * @return the builder
         */
        public final Builder setFenceType(int type) {
            this.fenceType = type;
            return this;
        }

        /**
         * Sets initial trigger.
         *
         * @param trigger the trigger
         * @return the builder
         */
        public final Builder setInitialTrigger(int trigger) {
            initialTrigger = trigger;
            return this;
        }
    }
}
