/*
 * Holds the tuning values for a location request: intervals, expiration, maximum wait, update
 * count, priority, smallest displacement and two flags. Setters clamp negative numbers to 0 and
 * return this so calls can be chained, and setPriority replaces any unknown code with the balanced
 * value. The public fields can still be assigned directly, and the Parcel constructor restores
 * whatever was written, so both paths skip the clamping and the priority mapping. writeToParcel
 * and the Parcel constructor move the ten fields in one fixed order.
 */
package com.oplus.ocs.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of a location request.
 */
public final class LocationRequest implements Parcelable {

    /**
     * Priority codes recognized by setPriority. Any other value is replaced by
     * PRIORITY_BALANCED_POWER_ACCURACY.
     */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public static final int PRIORITY_LOW_POWER = 104;

    public static final int PRIORITY_NO_POWER = 105;

    public static final int PRIORITY_PASSIVE = 200;

    /**
     * All numeric fields start at 0, the same floor the setters clamp to.
     */
    public long minInterval = 0;

    public long expirationTime = 0;

    public long fastestInterval = 0;

    public long interval = 0;

    public long maxWaitTime = 0;

    /**
     * request specified number of location updates.
     */
    public int numUpdates = 0;


    /**
     * Used to represent one of the multiple location request modes.
     */
    public int priority = PRIORITY_BALANCED_POWER_ACCURACY;


    /**
     * Kept at 0 or above when set through setSmallestDisplacement.
     */
    public float smallestDisplacement = 0;


    /**
     * Flag for fastest interval is explicitly set or not.
     */
    public boolean fastestIntervalExplicitlySet = false;


    /**
     * Flag for wait for accurate location is set.
     */
    public boolean waitForAccurateLocation = false;


    public static final Creator<LocationRequest> CREATOR = new Creator<LocationRequest>() {

        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            return new LocationRequest(parcel);
        }

        @Override
        public LocationRequest[] newArray(int count) {
            return new LocationRequest[count];
        }
    };

    /**
     * Get the minimum interval.
     *
     * @return min interval.
     */
    public final long getMinInterval() {
        return minInterval;
    }

    /**
     * Get the expiration time.
     *
     * @return the expiration time.
     */
    public final long getExpirationTime() {
        return expirationTime;
    }

    /**
     * Get the fastest interval.
     *
     * @return the fastest interval.
     */
    public final long getFastestInterval() {
        return fastestInterval;
    }

    /**
     * Get the interval.
     *
     * @return The interval.
     */
    public final long getInterval() {
        return interval;
    }

    /**
     * Get the max wait time.
     *
     * @return The max wait time.
     */
    public final long getMaxWaitTime() {
        return maxWaitTime;
    }

    /**
     * Get the number of location updates.
     *
     * @return the number of location updates.
     */
    public final int getNumUpdates() {
        return numUpdates;
    }

    /**
     * Get request priority.
     *
     * @return the quality of service requested.
     */
    public final int getPriority() {
        return priority;
    }

    /**
     * Get the smallest displacement.
     *
     * @return The smallest displacement.
     */
    public final float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    /**
     * Get already explicitly set fastest interval flag value.
     *
     * @return Whether the fastest interval has been set explicitly.
     */
    public final boolean isFastestIntervalExplicitlySet() {
        return fastestIntervalExplicitlySet;
    }

    /**
     * Get the wait for accurate location flag.
     *
     * @return Whether to wait for an accurate location.
     */
    public final boolean isWaitForAccurateLocation() {
        return waitForAccurateLocation;
    }

    /**
     * Set the minimum interval.
     *
     * @param minInterval The min Interval, min value is 0.
     * @return this location request object.
     */
    public final LocationRequest setMinInterval(long minInterval) {
        // Negative values are clamped: setMinInterval(-100) stores 0, while 5000 is kept as given.
        this.minInterval = minInterval < 0 ? 0 : minInterval;
        return this;
    }

    /**
     * Set the expiration time.
     *
     * @param expirationTime The expire time, min value is 0.
     * @return this location request object.
     */
    public final LocationRequest setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime < 0 ? 0 : expirationTime;
        return this;
    }


    /**
     * Explicitly set the fastest interval.
     *
     * @param fastestInterval the fastest interval, min value is 0.
     * @return this location request object.
     */
    public final LocationRequest setFastestInterval(long fastestInterval) {
        // Clamps the parameter first, then marks the interval as explicitly set. The flag turns
        // true even when the value given is 0 or was clamped to 0.
        fastestInterval = fastestInterval < 0 ? 0 : fastestInterval;
        this.fastestIntervalExplicitlySet = true;
        this.fastestInterval = fastestInterval;
        return this;
    }

    /**
     * Set the interval.
     *
     * @param interval The interval, min value is 0.
     * @return this location request object.
     */
    public final LocationRequest setInterval(long interval) {
        // Only the lower bound is enforced. No relation to fastestInterval or minInterval is
        // checked.
        this.interval = interval < 0 ? 0 : interval;
        return this;
    }

    /**
     * Set the max wait time.
     *
     * @param maxWaiTime the max wait time, min value is 0.
     * @return this location request object.
     */
    public final LocationRequest setMaxWaitTime(long maxWaiTime) {
        // A negative wait becomes 0. Positive values pass through with no upper limit.
        this.maxWaitTime = maxWaiTime < 0 ? 0 : maxWaiTime;
        return this;
    }

    /**
     * Set the number of location updates.
     *
     * @param numUpdates The count, min value is 0.
     * @return this location request object.
     */
    public final LocationRequest setNumUpdates(int numUpdates) {
        // A negative count becomes 0, and 0 itself is stored as given.
        this.numUpdates = numUpdates < 0 ? 0 : numUpdates;
        return this;
    }

    /**
     * Set the location request priority; unknown values fall back to PRIORITY_BALANCED_POWER_ACCURACY.
     *
     * @param priority location request priority parameter , must is some parameters in :
     *                 <li> PRIORITY_HIGH_ACCURACY </li>
     *                 <li> PRIORITY_BALANCED_POWER_ACCURACY  </li>
     *                 <li> PRIORITY_PASSIVE </li>
     *                 <li> PRIORITY_LOW_POWER </li>
     *                 <li> PRIORITY_NO_POWER </li>
     * @return this location request
     */
    public final LocationRequest setPriority(int priority) {
        // Each known code maps to itself. An unknown one such as 101 falls to the default and is
        // stored as 102.
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
                this.priority = PRIORITY_HIGH_ACCURACY;
                break;
            case PRIORITY_LOW_POWER:
                this.priority = PRIORITY_LOW_POWER;
                break;
            case PRIORITY_BALANCED_POWER_ACCURACY:
                this.priority = PRIORITY_BALANCED_POWER_ACCURACY;
                break;
            case PRIORITY_PASSIVE:
                this.priority = PRIORITY_PASSIVE;
                break;
            case PRIORITY_NO_POWER:
                this.priority = PRIORITY_NO_POWER;
                break;
            default:
                this.priority = PRIORITY_BALANCED_POWER_ACCURACY;
                break;
        }
        return this;
    }


    /**
     * Set the smallest displacement.
     *
     * @param smallestDisplacement the smallest displacement, min value is 0.
     * @return this location request.
     */
    public final LocationRequest setSmallestDisplacement(float smallestDisplacement) {
        // Clamps below zero only. For example, -5.5f becomes 0 and 12.5f is kept.
        this.smallestDisplacement = smallestDisplacement < 0 ? 0 : smallestDisplacement;
        return this;
    }

    /**
     * Set whether to wait for an accurate location.
     *
     * @param waitForAccurateLocation If you wait for a more accurate value to be set to true.
     * @return this location request object.
     */
    public final LocationRequest setWaitForAccurateLocation(boolean waitForAccurateLocation) {
        this.waitForAccurateLocation = waitForAccurateLocation;
        return this;
    }


    /**
     * Construct a default request.
     */
    public LocationRequest() {
        // Repeats the field initializers explicitly: every number 0, priority balanced, both flags
        // false.
        this.minInterval = 0;
        this.expirationTime = 0;
        this.fastestInterval = 0;
        this.interval = 0;
        this.maxWaitTime = 0;
        this.numUpdates = 0;
        this.priority = PRIORITY_BALANCED_POWER_ACCURACY;
        this.smallestDisplacement = 0;
        this.fastestIntervalExplicitlySet = false;
        this.waitForAccurateLocation = false;
    }


    /**
     * User parcel construct.
     *
     * @param parcel The parcel
     */
    public LocationRequest(android.os.Parcel parcel) {
        // Field order must match writeToParcel exactly. Values are taken as stored, without
        // clamping or priority mapping.
        this.minInterval = parcel.readLong();
        this.expirationTime = parcel.readLong();
        this.fastestInterval = parcel.readLong();
        this.interval = parcel.readLong();
        this.maxWaitTime = parcel.readLong();
        this.numUpdates = parcel.readInt();
        this.priority = parcel.readInt();
        this.smallestDisplacement = parcel.readFloat();
        // Each flag comes back from one byte, where nonzero means true.
        this.fastestIntervalExplicitlySet = parcel.readByte() != 0;
        this.waitForAccurateLocation = parcel.readByte() != 0;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "LocationRequest["
                + "mExpirationTime=" + expirationTime
                + " mFastestInterval=" + fastestInterval
                + " mInterval=" + interval
                + " mMaxWaitTime=" + maxWaitTime
                + " mNumUpdates=" + numUpdates
                + " mPriority=" + priority
                + " mSmallestDisplacement=" + smallestDisplacement
                + " isFastestIntervalExplicitlySetFlag=" + fastestIntervalExplicitlySet
                + " isWaitForAccurateLocationFlag=" + waitForAccurateLocation
                + ']';
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        // Writes ten values: five longs, numUpdates and priority as ints, the displacement float,
        // then two flag bytes. The Parcel constructor must read them in this same order.
        parcel.writeLong(this.minInterval);
        parcel.writeLong(this.expirationTime);
        parcel.writeLong(this.fastestInterval);
        parcel.writeLong(this.interval);
        parcel.writeLong(this.maxWaitTime);
        parcel.writeInt(numUpdates);
        parcel.writeInt(this.priority);
        parcel.writeFloat(this.smallestDisplacement);
        parcel.writeByte((byte) (this.fastestIntervalExplicitlySet ? 1 : 0));
        parcel.writeByte((byte) (this.waitForAccurateLocation ? 1 : 0));
    }

}
