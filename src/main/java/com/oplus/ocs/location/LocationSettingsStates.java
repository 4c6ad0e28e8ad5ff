/*
 * Holds eight flags for the presence and usability of GPS, network, BLE, passive and fused
 * location, and moves them between processes as a Parcelable. An instance comes from one of three
 * constructors: the no-argument one (all false), the eight-argument one, or the Parcel constructor
 * reached through CREATOR. Setters can change single flags afterwards. writeToParcel and the
 * Parcel constructor must handle the flags in the same order, one byte each, or values land in the
 * wrong fields.
 */
package com.oplus.ocs.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class LocationSettingsStates implements Parcelable {
    /**
     * Assigned in the static block at the end of the class; Android's Parcelable machinery finds
     * this field by name when it rebuilds an instance from a Parcel.
     */
    public static final Creator<LocationSettingsStates> CREATOR;
    public static final String TAG = "LocationSettingsStates";
    /**
     * Each flag is a public field, and the getters and setters below read and write these same
     * fields directly, so direct access and accessor calls always agree.
     */
    public boolean blePresent;
    public boolean bleUsable;
    public boolean fusedUsable;
    public boolean gpsPresent;
    public boolean gpsUsable;
    public boolean networkPresent;
    public boolean networkUsable;
    public boolean passiveUsable;

    public static final String ACTION_LOCATION_SETTINGS_STATES = "com.oplus.ocs.location.LOCATION_SETTINGS_STATES";

    /**
     * Returns 0 because the parcel holds only plain bytes and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static LocationSettingsStates fromIntent(Intent in) {
        if (in == null) {
            return new LocationSettingsStates();
        }
        return null;
    }

    public boolean getGpsPresent() {
        return this.gpsPresent;
    }

    public boolean getNetworkPresent() {
        return this.networkPresent;
    }

    public boolean getGpsUsable() {
        return this.gpsUsable;
    }

    public boolean getNetworkUsable() {
        return this.networkUsable;
    }

    /**
     * Reads the same gpsUsable field as getGpsUsable, so both getters always return the same
     * value.
     */
    @Deprecated
    public boolean getGpsUsableLegacy() {
        return this.gpsUsable;
    }

    /**
     * Reads the same networkUsable field as getNetworkUsable.
     */
    @Deprecated
    public boolean getNetworkUsableLegacy() {
        return this.networkUsable;
    }

    public boolean getBlePresent() {
        return this.blePresent;
    }

    public boolean getBleUsable() {
        return this.bleUsable;
    }

    public boolean getPassiveUsable() {
        return this.passiveUsable;
    }

    public boolean getFusedUsable() {
        return this.fusedUsable;
    }

    public void setGpsPresent(boolean gpsPresent) {
        this.gpsPresent = gpsPresent;
    }

    public void setNetworkPresent(boolean networkPresent) {
        this.networkPresent = networkPresent;
    }

    public void setGpsUsable(boolean gpsUsable) {
        this.gpsUsable = gpsUsable;
    }

    public void setNetworkUsable(boolean networkUsable) {
        this.networkUsable = networkUsable;
    }

    /**
     * Writes the same field as setGpsUsable, so whichever of the two setters runs last decides the
     * value.
     */
    @Deprecated
    public void setGpsUsableLegacy(boolean gpsUsable) {
        this.gpsUsable = gpsUsable;
    }

    /**
     * Writes the same field as setNetworkUsable, so the later call wins.
     */
    @Deprecated
    public void setNetworkUsableLegacy(boolean networkUsable) {
        this.networkUsable = networkUsable;
    }

    public void setBlePresent(boolean blePresent) {
        this.blePresent = blePresent;
    }

    public void setBleUsable(boolean bleUsable) {
        this.bleUsable = bleUsable;
    }

    public void setPassiveUsable(boolean passiveUsable) {
        this.passiveUsable = passiveUsable;
    }

    public void setFusedUsable(boolean fusedUsable) {
        this.fusedUsable = fusedUsable;
    }

    //Parcelable Implementation
    public LocationSettingsStates(Parcel parcel) {
        // Any nonzero byte becomes true. The read order (gpsPresent, networkPresent, gpsUsable,
        // networkUsable, blePresent, bleUsable, passiveUsable, fusedUsable) must mirror
        // writeToParcel exactly.
        this.gpsPresent = parcel.readByte() != 0;
        this.networkPresent = parcel.readByte() != 0;
        this.gpsUsable = parcel.readByte() != 0;
        this.networkUsable = parcel.readByte() != 0;
        this.blePresent = parcel.readByte() != 0;
        this.bleUsable = parcel.readByte() != 0;
        this.passiveUsable = parcel.readByte() != 0;
        this.fusedUsable = parcel.readByte() != 0;
    }

    /**
     * Explicitly sets every flag to false, the same state Java's field defaults would give.
     */
    public LocationSettingsStates() {
        this.gpsPresent = false;
        this.networkPresent = false;
        this.gpsUsable = false;
        this.networkUsable = false;
        this.blePresent = false;
        this.bleUsable = false;
        this.passiveUsable = false;
        this.fusedUsable = false;
    }

    /**
     * Parameters come in the same order the flags take in the parcel, so callers can pass them
     * positionally in that order.
     */
    public LocationSettingsStates(boolean gpsPresent, boolean networkPresent,
                                  boolean gpsUsable, boolean networkUsable, boolean blePresent, boolean bleUsable, boolean passiveUsable,
                                  boolean fusedUsable) {
        this.gpsPresent = gpsPresent;
        this.networkPresent = networkPresent;
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
        this.blePresent = blePresent;
        this.bleUsable = bleUsable;
        this.passiveUsable = passiveUsable;
        this.fusedUsable = fusedUsable;
    }

    /**
     * Writes 1 for true and 0 for false, eight bytes in total. For example, a device with GPS
     * present and usable and nothing else writes 1,0,1,0,0,0,0,0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (gpsPresent ? 1 : 0));
        parcel.writeByte((byte) (networkPresent ? 1 : 0));
        parcel.writeByte((byte) (gpsUsable ? 1 : 0));
        parcel.writeByte((byte) (networkUsable ? 1 : 0));
        parcel.writeByte((byte) (blePresent ? 1 : 0));
        parcel.writeByte((byte) (bleUsable ? 1 : 0));
        parcel.writeByte((byte) (passiveUsable ? 1 : 0));
        parcel.writeByte((byte) (fusedUsable ? 1 : 0));
    }

    static {
        // createFromParcel hands off to the Parcel constructor, and newArray returns an array of i
        // null slots for the platform to fill.
        CREATOR = new Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new LocationSettingsStates(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                return new LocationSettingsStates[i];
            }
        };
    }
}
