/*
 * Describes one circular geofence (id, center, radius, timing values and a transition mask) that
 * can cross Android IPC as a Parcelable. Objects made through the validating constructor, usually
 * via Builder.build, always have a non-empty id of at most 100 chars, a positive radius, in-range
 * coordinates, at least one enter, exit or dwell bit, and a coordinate type from 1 to 3. Objects
 * rebuilt from a Parcel skip all of those checks. writeToParcel and the Parcel constructor must
 * list the fields in the same order, because the Parcel carries no field names.
 */
package com.oplus.ocs.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A circular geographic area with latitude, longitude and radius.
 */
public class Geofence implements Parcelable {

    /**
     * The constructor accepts coordinate type codes only from 1 up to COORDINATE_TYPE_BD09.
     */
    public static final int COORDINATE_TYPE_WGS84 = 1;

    public static final int COORDINATE_TYPE_GCJ02 = 2;

    public static final int COORDINATE_TYPE_BD09 = 3;

    public static final long NEVER_EXPIRE = -1;

    /**
     * Exclusive lower bound: the constructor rejects any radius less than or equal to this, so a
     * radius of exactly 0 fails.
     */
    public static final float MIN_RADIUS = 0F;

    /**
     * The latitude and longitude bounds are inclusive. For example, 90 and -180 pass, while
     * 90.0001 throws.
     */
    public static final double MAX_LATITUDE = 90;

    public static final double MIN_LATITUDE = -90;

    public static final double MAX_LONGITUDE = 180;

    public static final double MIN_LONGITUDE = -180;

    /**
     * Transition bits combine with OR. TRANSITION_ALL is 1|2|4 = 7, the mask the constructor tests
     * against.
     */
    public static final int TRANSITION_ENTER = 1;

    public static final int TRANSITION_EXIT = 2;

    public static final int TRANSITION_DWELL = 4;

    public static final int TRANSITION_NONE = 0;

    public static final int TRANSITION_ALL = 7;

    /**
     * This bit lies outside TRANSITION_ALL, so a transitionTypes of 8 alone masks to 0 and is
     * rejected.
     */
    public static final int TRANSITION_UNKNOWN = 8;


    /**
     * Parcelable factory the platform uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Geofence> CREATOR = new Creator<Geofence>() {

        @Override
        public Geofence createFromParcel(Parcel parcel) {
            return new Geofence(parcel);
        }

        @Override
        public Geofence[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new Geofence[size];
        }
    };


    /**
     * The max string length of requestId.
     */
    public static final int MAX_REQUEST_ID_LENGTH = 100;

    /**
     * The fields are public and mutable, so code that assigns them directly bypasses every
     * constructor check.
     */
    public String requestId;

    public double latitude;

    public double longitude;

    public float radius;

    /**
     * Not range-checked, and neither are the loitering delay or notification responsiveness: any
     * value, including a negative one, is stored as given.
     */
    public long expirationDuration;

    public int loiteringDelay;

    public int notificationResponsiveness;

    /**
     * Bit mask of TRANSITION_* values. Only the low three bits count toward validation, and higher
     * bits are kept unchanged.
     */
    public int transitionTypes;

    public int coordinateType;


    /**
     * Reads fields in exactly the order writeToParcel writes them and runs none of the other
     * constructor's validation, so values arrive as stored.
     */
    public Geofence(Parcel parcel) {
        requestId = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        radius = parcel.readFloat();
        expirationDuration = parcel.readLong();
        loiteringDelay = parcel.readInt();
        notificationResponsiveness = parcel.readInt();
        transitionTypes = parcel.readInt();
        coordinateType = parcel.readInt();
    }

    /**
     * Coordinate type.
     *
     * @return the Geofence's coordinate type.
     */
    public int getCoordinateType() {
        return coordinateType;
    }

    /**
     * Expiration duration.
     *
     * @return the Geofence's expiration duration.
     */
    public long getExpirationDuration() {
        return expirationDuration;
    }

    /**
     * Latitude.
     *
     * @return latitude of the center of the Geofence's circular geographic area.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Loitering delay.
     *
     * @return Geofence's loitering delay.
     */
    public int getLoiteringDelay() {
        return loiteringDelay;
    }

    /**
     * Longitude.
     *
     * @return longitude of the center of the Geofence's circular geographic area.
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Notification responsiveness.
     *
     * @return Geofence's notification responsiveness.
     */
    public int getNotificationResponsiveness() {
        return notificationResponsiveness;
    }

    /**
     * Radius.
     *
     * @return radius of the Geofence's circular geographic area.
     */
    public float getRadius() {
        return radius;
    }

    /**
     * Request id.
     *
     * @return the Geofence's ID.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Transition types.
     *
     * @return the Geofence's TransitionType.
     */
    public int getTransitionTypes() {
        return transitionTypes;
    }

    /**
     * Create a Geofence
     *
     * @param requestId                  the Geofence's ID
     * @param latitude                   latitude of the center of the Geofence's circular geographic area
     * @param longitude                  longitude of the center of the Geofence's circular geographic area
     * @param radius                     radius of the Geofence's circular geographic area
     * @param expirationDuration         expiration duration
     * @param loiteringDelay             loitering delay
     * @param notificationResponsiveness notification responsiveness
     * @param transitionTypes            transition types
     * @param coordinateType             coordinate type
     */
    public Geofence(String requestId, double latitude, double longitude, float radius,
                    long expirationDuration, int loiteringDelay,
                    int notificationResponsiveness, int transitionTypes, int coordinateType) {

        // TextUtils.isEmpty covers both null and empty. That also guards the requestId.length()
        // call in the next check against null.
        if (TextUtils.isEmpty(requestId)) {
            throw new IllegalArgumentException("RequestId is null");
        }
        // Length is counted in Java chars: 100 passes, 101 throws.
        if (requestId.length() > MAX_REQUEST_ID_LENGTH) {
            throw new IllegalArgumentException("RequestId is too long: " + requestId);
        }
        // Zero and negative radii both throw here, before any coordinate is examined.
        if (radius <= MIN_RADIUS) {
            throw new IllegalArgumentException("invalid Radius: " + radius);
        }
        if (latitude > MAX_LATITUDE || latitude < MIN_LATITUDE) {
            throw new IllegalArgumentException("invalid Latitude");
        }
        if (longitude > MAX_LONGITUDE || longitude < MIN_LONGITUDE) {
            throw new IllegalArgumentException("invalid Longitude");
        }
        // At least one of the enter, exit or dwell bits must be set. For example, 5 (enter|dwell)
        // passes, while 0 or 8 throws.
        if ((transitionTypes & TRANSITION_ALL) == 0) {
            throw new IllegalArgumentException("invalid TransitionType: " + transitionTypes);
        }
        // Accepts only 1, 2 or 3. Zero, negatives and anything from 4 upward throw.
        if (coordinateType > COORDINATE_TYPE_BD09 || coordinateType <= 0) {
            throw new IllegalArgumentException("invalid CoordinateType: " + coordinateType);
        }

        // Fields are assigned only after every check has passed, so a failed check never yields a
        // half-filled object.
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
        this.loiteringDelay = loiteringDelay;
        this.notificationResponsiveness = notificationResponsiveness;
        this.transitionTypes = transitionTypes;
        this.coordinateType = coordinateType;
    }


    /**
     * Describe contents int.
     *
     * @return the int
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }


    /**
     * To string string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Formats as id(lat,lng,radius)(transitions,coordType)(expiration,loiter,responsiveness),
        // for example a(30.0,120.0,50.0)(1,1)(0,0,0).
        return new StringBuilder(getRequestId())
                .append("(").append(getLatitude()).append(",").append(getLongitude())
                .append(",").append(getRadius()).append(")")
                .append("(").append(getTransitionTypes()).append(",").append(getCoordinateType()).append(")")
                .append("(").append(getExpirationDuration()).append(",").append(getLoiteringDelay())
                .append(",").append(getNotificationResponsiveness()).append(")")
                .toString();
    }

    /**
     * Write to parcel.
     *
     * @param parcel the parcel
     * @param flags  the flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the Parcel constructor exactly. A new field has to be added at
        // the same position on both sides.
        parcel.writeString(requestId);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeFloat(radius);
        parcel.writeLong(expirationDuration);
        parcel.writeInt(loiteringDelay);
        parcel.writeInt(notificationResponsiveness);
        parcel.writeInt(transitionTypes);
        parcel.writeInt(coordinateType);
    }


    /**
     * The type Builder.
     */
    public static final class Builder {
        /**
         * Defaults to the four-letter text "null", which is non-empty, so a Builder whose id is
         * never set still passes the id check in build.
         */
        public String requestId = "null";

        public double latitude = 0;

        public double longitude = 0;

        /**
         * The default radius of 1000 is positive, so it passes validation when setCircularRegion
         * is never called.
         */
        public float radius = 1000;

        public long expirationDuration = 0;

        public int loiteringDelay = 0;

        public int notificationResponsiveness = 0;

        /**
         * Defaults to 0, which the constructor rejects, so at least one transition bit must be set
         * before build succeeds.
         */
        public int transitionTypes = 0;

        public int coordinateType = COORDINATE_TYPE_WGS84;

        /**
         * Build geofence.
         *
         * @return the geofence
         */
        public final Geofence build() {
            // All validation happens here through the public constructor. Setters store values
            // unchecked, so an out-of-range value only surfaces as an IllegalArgumentException at
            // build time.
            return new Geofence(requestId, latitude, longitude, radius, expirationDuration,
                    loiteringDelay, notificationResponsiveness, transitionTypes, coordinateType);
        }

        /**
         * Sets circular region.
         *
         * @param latitude  the latitude
         * @param longitude the longitude
         * @param radius    the radius
         * @return the builder
         */
        public final Builder setCircularRegion(double latitude, double longitude, float radius) {
            // Sets the center and radius together. None of the three is checked until build.
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /**
         * Sets coordinate type.
         *
         * @param coordinateType the coordinate type
         * @return the builder
         */
        public final Builder setCoordinateType(int coordinateType) {
            // Any int is stored here, but build rejects values outside 1 to 3.
            this.coordinateType = coordinateType;
            return this;
        }

        /**
         * Sets expiration duration.
         *
         * @param expirationDuration the expiration duration
         * @return the builder
         */
        public final Builder setExpirationDuration(long expirationDuration) {
            this.expirationDuration = expirationDuration;
            return this;
        }

        /**
         * Sets loitering delay.
         *
         * @param loiteringDelay the loitering delay
         * @return the builder
         */
        public final Builder setLoiteringDelay(int loiteringDelay) {
            this.loiteringDelay = loiteringDelay;
            return this;
        }

        /**
         * Sets notification responsiveness.
         *
         * @param notificationResponsiveness the notification responsiveness
         * @return the builder
         */
        public final Builder setNotificationResponsiveness(int notificationResponsiveness) {
            this.notificationResponsiveness = notificationResponsiveness;
            return this;
        }

        /**
         * Sets request id.
         *
         * @param requestId the request id
         * @return the builder
         */
        public final Builder setRequestId(String requestId) {
            // Null or empty is accepted here but makes build throw.
            this.requestId = requestId;
            return this;
        }

        /**
         * Sets transition types.
         *
         * @param transitionTypes the transition types
         * @return the builder
         */
        public final Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }
    }
}
