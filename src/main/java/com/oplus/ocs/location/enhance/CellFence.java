/*
 * Describes one fence defined by a list of Android telephony cell records, with an id, a duration,
 * a loitering delay, a notification responsiveness and a transition bit mask, and sends it through
 * a Parcel. Builder collects the values, and build() passes them to the validating constructor.
 * That constructor rejects an empty or over-100-character id, and any mask with none of the bits
 * 1, 2, 4 or 8 set. The Parcel constructor skips that validation and restores fields in the order
 * writeToParcel wrote them. CellFencingRequest groups several of these fences into one request.
 */
package com.oplus.ocs.location.enhance;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CellFence implements Parcelable {
    /**
     * Each call builds a CellFence through the Parcel constructor, so fences rebuilt this way are
     * not checked by the validating constructor.
     */
    public static final Creator<CellFence> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CellFence(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CellFence[i];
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
     * Evaluates to 1|2|4|8 = 15. TRANSITION_FLAG_16 is not included, so a mask of 16 alone fails
     * the constructor check, while 17 passes because bit 1 is set.
     */
    public static final int ALL_TRANSITIONS =
            (TRANSITION_ENTER | TRANSITION_EXIT | TRANSITION_DWELL | TRANSITION_FLAG_8);
    /**
     * This is Android's telephony CellInfo, not the CellInfo class in this package, which is why
     * the name is fully qualified.
     */
    public List<android.telephony.CellInfo> cellInfos;
    public long durationTime;
    public int loiteringDelayMs;
    public int notificationResponsivenessMs;
    public String requestId;
    public int transitionType;

    /**
     * The default requestId "null" is non-empty text, so it passes the id check. The default
     * transitionType 0 fails the mask check, so build() throws unless setTransitionType is given a
     * value that shares a bit with 15.
     */
    public static final class Builder {
        public List<android.telephony.CellInfo> cellInfos = new ArrayList();
        public long durationTime = 0;
        public int loiteringDelayMs = 0;
        public int notificationResponsivenessMs = 0;
        public String requestId = "null";
        public int transitionType = 0;

        public final Builder setCellInfos(List<android.telephony.CellInfo> cellInfos) {
            // Stores the caller's list reference as given, so later changes to that list are
            // visible through the built fence.
            this.cellInfos = cellInfos;
            return this;
        }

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
         * Can throw IllegalArgumentException from the constructor; all checks happen here, not in
         * the setters.
         */
        public final CellFence build() {
            return new CellFence(this.requestId, this.cellInfos, this.durationTime, this.loiteringDelayMs,
                    this.notificationResponsivenessMs, this.transitionType);
        }
    }

    public int describeContents() {
        return 0;
    }

    public List<android.telephony.CellInfo> getCellInfos() {
        return this.cellInfos;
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

    /**
     * Checks run in order: a null or empty id first (TextUtils.isEmpty covers both), then a length
     * over 100, then the mask. For example, transitionType 6 gives 6 & 15 = 6, which is nonzero
     * and accepted; 16 gives 0 and is rejected.
     */
    public CellFence(String requestId, List<android.telephony.CellInfo> cellInfos, long durationTime,
                     int loiteringDelayMs, int notificationResponsivenessMs, int transitionType) {
        if (TextUtils.isEmpty(requestId)) {
            throw new IllegalArgumentException("RequestId is null");
        } else if (requestId.length() > MAX_REQUEST_ID_LENGTH) {
            // The message includes the whole over-long id, so it can run past 100 characters.
            throw new IllegalArgumentException("RequestId is too long: ".concat(String.valueOf(requestId)));
        } else if ((transitionType & ALL_TRANSITIONS) != 0) {
            this.requestId = requestId;
            this.cellInfos = cellInfos;
            this.durationTime = durationTime;
            this.loiteringDelayMs = loiteringDelayMs;
            this.notificationResponsivenessMs = notificationResponsivenessMs;
            this.transitionType = transitionType;
        } else {
            throw new IllegalArgumentException("invalid TransitionType: ".concat(String.valueOf(transitionType)));
        }
    }

    /**
     * The id is appended straight after "[" with no separator. Each cell record is printed through
     * its own toString via Arrays.toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(getRequestId());
        if (this.cellInfos != null) {
            sb.append("cellInfoCluster size=");
            sb.append(this.cellInfos.size());
            sb.append(",");
            sb.append("cellInfoCluster=");
            sb.append(Arrays.toString(this.cellInfos.toArray()));
            sb.append(",");
        } else {
            sb.append("cellInfoCluster is null,");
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
     * Does no validation. createTypedArrayList returns null when a null list was written, since
     * writeTypedList records a null list as length -1.
     */
    public CellFence(Parcel parcel) {
        this.requestId = parcel.readString();
        this.cellInfos = parcel.createTypedArrayList(android.telephony.CellInfo.CREATOR);
        this.durationTime = parcel.readLong();
        this.loiteringDelayMs = parcel.readInt();
        this.notificationResponsivenessMs = parcel.readInt();
        this.transitionType = parcel.readInt();
    }

    /**
     * Field order here defines the wire format that the Parcel constructor reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.requestId);
        parcel.writeTypedList(this.cellInfos);
        parcel.writeLong(this.durationTime);
        parcel.writeInt(this.loiteringDelayMs);
        parcel.writeInt(this.notificationResponsivenessMs);
        parcel.writeInt(this.transitionType);
    }
}
