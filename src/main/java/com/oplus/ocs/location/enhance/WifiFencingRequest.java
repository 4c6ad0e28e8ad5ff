/*
 * Bundles one or more WifiFence objects with an initial-trigger bit mask into a Parcelable
 * request. Builder accumulates fences and refuses null entries, and build() refuses an empty list.
 * The initial trigger defaults to 15, the OR of the four INITIAL_TRIGGER constants 1, 2, 4 and 8.
 * Parcel transfer writes the fence list first, each fence through its own writeToParcel, then the
 * trigger.
 */
package com.oplus.ocs.location.enhance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WifiFencingRequest implements Parcelable {
    public static final Creator<WifiFencingRequest> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new WifiFencingRequest(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new WifiFencingRequest[i];
        }
    };
    public static final int INITIAL_TRIGGER_DWELL = 8;
    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 4;
    public static final int INITIAL_TRIGGER_FLAG_2 = 2;
    public static final String TAG = "WifiFencingRequest";
    public int initialTrigger;
    public List<WifiFence> wifiFences;

    public static final class Builder {
        /**
         * 15 = 1|2|4|8, meaning all four INITIAL_TRIGGER bits are set.
         */
        public int initialTrigger = 15;
        /**
         * This list object itself goes to the request in build(), so fences added to the builder
         * afterwards also appear in that request.
         */
        public List<WifiFence> wifiFences = new ArrayList();

        public final Builder addWifiFence(WifiFence wifiFence) {
            if (wifiFence != null) {
                this.wifiFences.add(wifiFence);
                return this;
            }
            throw new IllegalArgumentException("add null WifiFence");
        }

        /**
         * Each element passes through addWifiFence, so a null element throws midway, and the
         * fences before it remain added.
         */
        public final Builder addWifiFences(List<WifiFence> list) {
            if (list != null) {
                for (WifiFence wifiFence : list) {
                    addWifiFence(wifiFence);
                }
                return this;
            }
            throw new IllegalArgumentException("add null WifiFences");
        }

        /**
         * The mask is stored as given, with no bit check.
         */
        public final Builder setInitialTrigger(int i) {
            this.initialTrigger = i;
            return this;
        }

        /**
         * Only an empty list is refused; each fence was already validated when it was built.
         */
        public final WifiFencingRequest build() {
            if (!this.wifiFences.isEmpty()) {
                return new WifiFencingRequest(this.wifiFences, this.initialTrigger);
            }
            throw new IllegalArgumentException("There is no WifiFence in this request");
        }
    }

    public int describeContents() {
        return 0;
    }

    public int getInitialTrigger() {
        return this.initialTrigger;
    }

    public List<WifiFence> getWifiFences() {
        return this.wifiFences;
    }

    /**
     * The Integer is unboxed here; build() passes an int that is autoboxed.
     */
    public WifiFencingRequest(List<WifiFence> list, Integer num) {
        this.wifiFences = list;
        this.initialTrigger = num.intValue();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WifiFencingRequest[");
        if (this.wifiFences != null) {
            sb.append("WifiFences size=");
            sb.append(this.wifiFences.size());
            sb.append(",");
            sb.append("WifiFences=");
            sb.append(Arrays.toString(this.wifiFences.toArray()));
            sb.append(",");
        } else {
            sb.append("WifiFences is null,");
        }
        sb.append("InitialTrigger=");
        sb.append(this.initialTrigger);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Rebuilds each fence through WifiFence.CREATOR, bypassing WifiFence's checks, then reads the
     * trigger that follows the list.
     */
    public WifiFencingRequest(Parcel parcel) {
        this.wifiFences = parcel.createTypedArrayList(WifiFence.CREATOR);
        this.initialTrigger = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.wifiFences);
        parcel.writeInt(this.initialTrigger);
    }
}
