/*
 * A single flag saying whether location data is available, carried as a Parcelable and delivered
 * inside Intents under EXTRA_LOCATION_AVAILABILITY. fromIntent first calls
 * hasLocationAvailability, which returns false for a null intent or when hasExtra throws, and only
 * then reads the parcelable extra. The flag travels as one byte: 1 for true, 0 for false.
 */
package com.oplus.ocs.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents the availability of a Location API.
 */
public final class LocationAvailability implements Parcelable {
    public static final Creator<LocationAvailability> CREATOR = new Creator<LocationAvailability>() {
        @Override
        public final LocationAvailability createFromParcel(Parcel parcel) {
            return new LocationAvailability(parcel);
        }

        @Override
        public final LocationAvailability[] newArray(int size) {
            return new LocationAvailability[size];
        }
    };

    /**
     * Public and mutable. It stays false when the no-argument constructor is used.
     */
    public boolean locationAvailable;

    /**
     * The TAG.
     */
    public static final String TAG = "LocationAvailability";

    /**
     * The constant EXTRA_LOCATION_AVAILABILITY.
     */
    public static final String EXTRA_LOCATION_AVAILABILITY = "com.oplus.ocs.location.EXTRA_LOCATION_AVAILABILITY";

    /**
     * Gets {@link LocationAvailability} from intent.
     *
     * @param intent the intent
     * @return The LocationAvailability extracted from the intent or null if intent does not have it
     */
    public static LocationAvailability fromIntent(Intent intent) {
        // Returns null both for a missing extra and for a null or unreadable intent, so callers
        // must null-check the result.
        if (!hasLocationAvailability(intent)) {
            return null;
        }
        return intent.getParcelableExtra(EXTRA_LOCATION_AVAILABILITY);
    }

    /**
     * Has location availability boolean.
     *
     * @param intent The intent to check
     * @return True if the intent contains a LocationAvailability
     */
    public static boolean hasLocationAvailability(Intent intent) {
        if (intent == null) {
            return false;
        }
        // Any exception thrown by hasExtra is swallowed and reported as false.
        try {
            return intent.hasExtra(EXTRA_LOCATION_AVAILABILITY);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true if location data is available, false otherwise.
     *
     * @return the location available
     */
    public final boolean getLocationAvailable() {
        return locationAvailable;
    }

    /**
     * Constructs a new LocationAvailability.
     *
     * @param parcel the parcel
     */
    public LocationAvailability(Parcel parcel) {
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        locationAvailable = parcel.readByte() != 0;
    }

    /**
     * Constructs a new LocationAvailability.
     */
    public LocationAvailability() {
    }

    /**
     * Describe contents int.
     *
     * @return the int
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Equals boolean.
     *
     * @param obj the obj
     * @return the boolean
     */
    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their flags match. A null or differently typed argument
        // fails instanceof and gives false.
        return obj instanceof LocationAvailability
                && locationAvailable == (((LocationAvailability) obj).locationAvailable);
    }

    /**
     * Hash code int.
     *
     * @return the int
     */
    @Override
    public final int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, since equal instances always share
        // it.
        return 0;
    }

    /**
     * To string string.
     *
     * @return the string
     */
    @Override
    public final String toString() {
        return "LocationAvailability[" + "isLocationAvailable=" + locationAvailable + ']';
    }

    /**
     * Write to parcel.
     *
     * @param parcel the parcel
     * @param i      the flags
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A single byte is written, so the Parcel constructor must read exactly one byte back.
        parcel.writeByte((byte) (locationAvailable ? 1 : 0));
    }
}
