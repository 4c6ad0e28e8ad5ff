/*
 * Describes one fence defined by a list of WifiInfo access-point records, with an id, a duration,
 * a loitering delay, a notification responsiveness and a transition bit mask, and sends it through
 * a Parcel. Builder gathers the values, and build() calls the validating constructor. That
 * constructor rejects an empty or over-100-character id, and any mask with none of the bits 1, 2,
 * 4 or 8 set. The Parcel constructor restores fields without those checks, in the order
 * writeToParcel wrote them. WifiFencingRequest groups these fences into one request.
 */
package com.oplus.ocs.location.enhance;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WifiFence implements Parcelable {
    /**
     * Each call builds a WifiFence through the Parcel constructor, so fences rebuilt this way
     * bypass validation.
     */
    public static final Creator<WifiFence> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new WifiFence(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new WifiFence[i];
        }
    };
    public static final int MAX_REQUEST_ID_LENGTH = 100;
    public static final long NO_EXPIRATION = -1;
    public static final int TRANSITION_DWELL = 4;
    public static final int TRANSITION_ENTER = 1;
    public static final int TRANSITION_EXIT = 2;
    public static final int TRANSITION_FLAG_16 = 16;
    public static final int TRANSITION_FLAG_8 = 8;
    /**
     * Evaluates to 1|2|4|8 = 15. A mask of 16 alone fails the constructor check, while 24 passes
     * because it includes bit 8.
     */
    public static final int ALL_TRANSITIONS =
            (TRANSITION_ENTER | TRANSITION_EXIT | TRANSITION_DWELL | TRANSITION_FLAG_8);
    public long durationTime;
    public int loiteringDelayMs;
    public int notificationResponsivenessMs;
    public String requestId;
    public int transitionType;
    public List<WifiInfo> wifiInfos;

    /**
     * The default requestId "null" is a non-empty string that passes the id check. The default
     * transitionType 0 makes build() throw unless setTransitionType supplies a bit within 15.
     */
    public static final class Builder {
        public long durationTime = 0;
        public int loiteringDelayMs = 0;
        public int notificationResponsivenessMs = 0;
        public String requestId = "null";
        public int transitionType = 0;
        public List<WifiInfo> wifiInfos = new ArrayList();

        public final Builder setDurationTime(long durationTime) {
            this.durationTime = durationTime;
            return this;
        }

        public final Builder setLoiteringDelayMs(int loiteringDelayMs) {
            this.loiteringDelayMs = loiteringDelayMs;
            return this;
        }

        public final Builder setNotificationResponsivenessMs(int notificationResponsivenessMs) {
            this.notificationResponsivenessMs = notificationResponsivenessMs;
            return this;
        }

        public final Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public final Builder setTransitionType(int i) {
            this.transitionType = i;
            return this;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later edits to that list
         * show up in the built fence.
         */
        public final Builder setWifiInfos(List<WifiInfo> wifiInfos) {
            this.wifiInfos = wifiInfos;
            return this;
        }

        /**
         * Can throw IllegalArgumentException from the constructor; the setters check nothing.
         */
        public final WifiFence build() {
            return new WifiFence(this.requestId, this.wifiInfos, this.durationTime, this.loiteringDelayMs,
                    this.notificationResponsivenessMs, this.transitionType);
        }
    }

    public int describeContents() {
        return 0;
    }

    public long getDurationTime() {
        return this.durationTime;
    }

    public int getLoiteringDelayMs() {
        return this.loiteringDelayMs;
    }

    public int getNotificationResponsivenessMs() {
        return this.notificationResponsivenessMs;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public int getTransitionType() {
        return this.transitionType;
    }

    public List<WifiInfo> getWifiInfos() {
        return this.wifiInfos;
    }

    /**
     * Validation order: a null or empty id, then length over 100, then the mask. For example, a
     * 101-character id throws "too long", and transitionType 5 gives 5 & 15 = 5 and is accepted.
     */
    public WifiFence(String requestId, List<WifiInfo> list, long durationTime, int loiteringDelayMs,
                     int notificationResponsivenessMs, int transitionType) {
        if (TextUtils.isEmpty(requestId)) {
            throw new IllegalArgumentException("RequestId is null");
        } else if (requestId.length() > MAX_REQUEST_ID_LENGTH) {
            // The message embeds the full rejected id.
            throw new IllegalArgumentException("RequestId is too long: ".concat(String.valueOf(requestId)));
        } else if ((transitionType & ALL_TRANSITIONS) != 0) {
            this.requestId = requestId;
            this.wifiInfos = list;
            this.durationTime = durationTime;
            this.loiteringDelayMs = loiteringDelayMs;
            this.notificationResponsivenessMs = notificationResponsivenessMs;
            this.transitionType = transitionType;
        } else {
            throw new IllegalArgumentException("invalid TransitionType: ".concat(String.valueOf(transitionType)));
        }
    }

    /**
     * The id follows "[" directly with no separator. Access points are printed through
     * WifiInfo.toString via Arrays.toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(getRequestId());
        if (this.wifiInfos != null) {
            sb.append("wifiInfoCluster size=");
            sb.append(this.wifiInfos.size());
            sb.append(",");
            sb.append("wifiInfoCluster=");
            sb.append(Arrays.toString(this.wifiInfos.toArray()));
            sb.append(",");
        } else {
            sb.append("wifiInfoCluster is null,");
        }
        sb.append("DurationTime=");
        sb.append(getDurationTime());
        sb.append(",");
        sb.append("LoiteringDelayMs=");
        sb.append(getLoiteringDelayMs());
        sb.append(",");
        sb.append("NotificationResponsivenessMs=");
        sb.append(getNotificationResponsivenessMs());
        sb.append(",");
        sb.append("TransitionType=");
        sb.append(getTransitionType());
        sb.append("]");
        return sb.toString();
    }

    /**
     * Skips validation. A list written as null by writeTypedList comes back as null from
     * createTypedArrayList.
     */
    public WifiFence(Parcel parcel) {
        this.requestId = parcel.readString();
        this.wifiInfos = parcel.createTypedArrayList(WifiInfo.CREATOR);
        this.durationTime = parcel.readLong();
        this.loiteringDelayMs = parcel.readInt();
        this.notificationResponsivenessMs = parcel.readInt();
        this.transitionType = parcel.readInt();
    }

    /**
     * Field order here is the wire format that the Parcel constructor reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.requestId);
        parcel.writeTypedList(this.wifiInfos);
        parcel.writeLong(this.durationTime);
        parcel.writeInt(this.loiteringDelayMs);
        parcel.writeInt(this.notificationResponsivenessMs);
        parcel.writeInt(this.transitionType);
    }
}
