/*
 * Carries one Wi-Fi access point record: ssid and bssid strings plus signal level, rssi, rcpi and
 * band ints. It moves them through a Parcel in that fixed order and does no validation in either
 * constructor. WifiFence holds a list of these records.
 */
package com.oplus.ocs.location.enhance;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiInfo implements Parcelable {
    public static final Creator<WifiInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new WifiInfo(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new WifiInfo[i];
        }
    };
    /**
     * Five thresholds running from -50 down to -100, listed from highest to lowest.
     */
    public static final int RSSI_THRESHOLD_1 = -50;
    public static final int RSSI_THRESHOLD_2 = -60;
    public static final int RSSI_THRESHOLD_3 = -75;
    public static final int RSSI_THRESHOLD_4 = -90;
    public static final int RSSI_THRESHOLD_5 = -100;
    public int band;
    public String bssid;
    public int rcpi;
    public int rssi;
    public int signalLevel;
    public String ssid;

    public int describeContents() {
        return 0;
    }

    public int getBand() {
        return this.band;
    }

    public String getBssid() {
        return this.bssid;
    }

    public int getRcpi() {
        return this.rcpi;
    }

    public int getRssi() {
        return this.rssi;
    }

    public int getSignalLevel() {
        return this.signalLevel;
    }

    public String getSsid() {
        return this.ssid;
    }

    /**
     * Parameter order ssid, bssid, signalLevel, rssi, rcpi, band matches the parcel order.
     */
    public WifiInfo(String ssid, String bssid, int signalLevel, int rssi, int rcpi, int band) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.signalLevel = signalLevel;
        this.rssi = rssi;
        this.rcpi = rcpi;
        this.band = band;
    }

    /**
     * Gives output like "mSsid:home mBssid:aa mSignalLevel:3 mRssi:-60 mRcpi:100 mBand:1". A null
     * ssid or bssid prints as "null".
     */
    public String toString() {
        return new StringBuilder("mSsid:" + this.ssid).append(" mBssid:" + this.bssid).append(" mSignalLevel:" + this.signalLevel)
                .append(" mRssi:" + this.rssi).append(" mRcpi:" + this.rcpi).append(" mBand:" + this.band).toString();
    }

    /**
     * Both strings come first, then the four ints, mirroring writeToParcel. A string written as
     * null is read back as null.
     */
    public WifiInfo(Parcel parcel) {
        this.ssid = parcel.readString();
        this.bssid = parcel.readString();
        this.signalLevel = parcel.readInt();
        this.rssi = parcel.readInt();
        this.rcpi = parcel.readInt();
        this.band = parcel.readInt();
    }

    /**
     * writeString accepts null, so records with a null ssid or bssid still round-trip.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ssid);
        parcel.writeString(this.bssid);
        parcel.writeInt(this.signalLevel);
        parcel.writeInt(this.rssi);
        parcel.writeInt(this.rcpi);
        parcel.writeInt(this.band);
    }
}
