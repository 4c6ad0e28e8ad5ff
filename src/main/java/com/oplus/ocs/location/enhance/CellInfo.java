/*
 * Carries the radio details of one cell (rat, pci, signal level, rssi and rsrp, all plain ints)
 * and moves them through a Parcel in that fixed order. Unlike android.telephony.CellInfo, which
 * CellFence uses, this type is built directly from values and does no validation.
 */
package com.oplus.ocs.location.enhance;

import android.os.Parcel;
import android.os.Parcelable;

public class CellInfo implements Parcelable {
    public static final Creator<CellInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CellInfo(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CellInfo[i];
        }
    };
    /**
     * Five thresholds 10 apart, from -65 down to -105, listed from highest to lowest.
     */
    public static final int SIGNAL_THRESHOLD_1 = -65;
    public static final int SIGNAL_THRESHOLD_2 = -75;
    public static final int SIGNAL_THRESHOLD_3 = -85;
    public static final int SIGNAL_THRESHOLD_4 = -95;
    public static final int SIGNAL_THRESHOLD_5 = -105;
    public int pci;
    public int rat;
    public int rsrp;
    public int rssi;
    public int signalLevel;

    public int describeContents() {
        return 0;
    }

    /**
     * Parameter order rat, pci, signalLevel, rssi, rsrp matches the parcel order.
     */
    public CellInfo(int rat, int pci, int signalLevel, int rssi, int rsrp) {
        this.rat = rat;
        this.pci = pci;
        this.signalLevel = signalLevel;
        this.rssi = rssi;
        this.rsrp = rsrp;
    }

    public int getPci() {
        return this.pci;
    }

    public int getRat() {
        return this.rat;
    }

    public int getRsrp() {
        return this.rsrp;
    }

    public int getRssi() {
        return this.rssi;
    }

    public int getSignalLevel() {
        return this.signalLevel;
    }

    /**
     * Gives output like "mRat:13 mPci:101 mSignalLevel:3 mRssi:-70 mRsrp:-90", with fields in
     * constructor order.
     */
    public String toString() {
        return new StringBuilder("mRat:" + this.rat).append(" mPci:" + this.pci).append(" mSignalLevel:" + this.signalLevel)
                .append(" mRssi:" + this.rssi).append(" mRsrp:" + this.rsrp).toString();
    }

    /**
     * Reads the five ints in the order writeToParcel writes them; changing either side alone
     * shifts every later value.
     */
    public CellInfo(Parcel parcel) {
        this.rat = parcel.readInt();
        this.pci = parcel.readInt();
        this.signalLevel = parcel.readInt();
        this.rssi = parcel.readInt();
        this.rsrp = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.rat);
        parcel.writeInt(this.pci);
        parcel.writeInt(this.signalLevel);
        parcel.writeInt(this.rssi);
        parcel.writeInt(this.rsrp);
    }
}
