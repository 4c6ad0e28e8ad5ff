/*
 * Carries one or more Location fixes plus the latest one as a Parcelable, with an Intent extra key
 * for delivery. The list constructor takes the last element as lastLocation, the single-location
 * constructor wraps one fix in a new list, and the Parcel path restores both fields as written.
 * The list moves through Location.CREATOR, then lastLocation is written and read as a separate
 * parcelable.
 */
package com.oplus.ocs.location;

import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reports location fixes.
 */
public final class LocationResult implements Parcelable {

    /**
     * The TAG.
     */
    public static final String TAG = "LocationResult";

    /**
     * The constant EXTRA_LOCATION_RESULT.
     */
    public static final String EXTRA_LOCATION_RESULT = "com.oplus.ocs.location.EXTRA_LOCATION_RESULT";

    /**
     * The Creator.
     */
    public static final Creator<LocationResult> CREATOR = new Creator<LocationResult>() {

        @Override
        public LocationResult createFromParcel(Parcel source) {
            return new LocationResult(source);
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };

    public List<Location> locations;
    public Location lastLocation;


    /**
     * Builds a fresh one-element list, so lastLocation and the list's only entry are the same
     * object. A null location gives a list holding one null.
     */
    public LocationResult(Location location) {
        this.lastLocation = location;
        this.locations = new ArrayList<>();
        this.locations.add(location);
    }

    /**
     * Has location result boolean.
     *
     * @param intent The intent
     * @return True if the intent contains location data
     */
    public static boolean hasLocationResult(Intent intent) {
        // Returns false for a null intent or when hasExtra throws. It checks only that the key is
        // present.
        if (intent == null) {
            return false;
        }
        try {
            return intent.hasExtra(EXTRA_LOCATION_RESULT);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the most recent location in this result.
     *
     * @return the last location
     */
    public final Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Returns the list of locations.
     *
     * @return the locations
     */
    public final List<Location> getLocations() {
        return locations;
    }

    /**
     * Constructs a LocationResult from a parcel.
     *
     * @param parcel the parcel
     */
    public LocationResult(Parcel parcel) {
        // Reads the list before lastLocation, matching writeToParcel. The rebuilt lastLocation is
        // a separate object from the list's last entry.
        locations = parcel.createTypedArrayList(Location.CREATOR);
        lastLocation = parcel.readParcelable(Location.class.getClassLoader());
    }

    /**
     * Constructs a LocationResult.
     *
     * @param locations The list of locations
     */
    public LocationResult(List<Location> locations) {
        // For [a, b, c], lastLocation is c. A null or empty list leaves it null, and the list
        // itself is kept by reference.
        lastLocation = locations != null && locations.size() > 0 ? locations.get(locations.size() - 1) : null;
        this.locations = locations;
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
        // Compares both fields by reference, so two results holding equal but separate Location
        // objects or lists are not equal.
        return (obj instanceof LocationResult)
                && lastLocation == ((LocationResult) obj).lastLocation
                && locations == ((LocationResult) obj).locations;
    }

    /**
     * Hash code int.
     *
     * @return the int
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * To string string.
     *
     * @return the string
     */
    @Override
    public final String toString() {
        // Prints every location through Location.toString, which requires a non-null list.
        return "LocationResult[" + "mLocationList=" + Arrays.toString(locations.toArray()) + ']';
    }

    /**
     * Write to parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The list is written first and lastLocation after it, with the flags passed through.
        dest.writeTypedList(locations);
        dest.writeParcelable(lastLocation, flags);
    }
}
