/*
 * Bundles one or more CellFence objects with an initial-trigger bit mask into a Parcelable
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

public class CellFencingRequest implements Parcelable {
    public static final Creator<CellFencingRequest> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CellFencingRequest(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CellFencingRequest[i];
        }
    };
    public static final int INITIAL_TRIGGER_DWELL = 8;
    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 4;
    public static final int INITIAL_TRIGGER_FLAG_2 = 2;
    public static final String TAG = "CellFencingRequest";
    public List<CellFence> cellFences;
    public int initialTrigger;

    public static final class Builder {
        /**
         * build() passes this same list object to the request, so adding fences through the
         * builder after build() also changes that request's list.
         */
        public List<CellFence> cellFences = new ArrayList();
        /**
         * 15 = 1|2|4|8, meaning all four INITIAL_TRIGGER bits are set.
         */
        public int initialTrigger = 15;

        public final Builder addCellFence(CellFence cellFence) {
            if (cellFence != null) {
                this.cellFences.add(cellFence);
                return this;
            }
            throw new IllegalArgumentException("add null CellFence");
        }

        /**
         * Each element goes through addCellFence, so a null element throws partway through, and
         * the fences added before it stay in the builder.
         */
        public final Builder addCellFences(List<CellFence> list) {
            if (list != null) {
                for (CellFence cellFence : list) {
                    addCellFence(cellFence);
                }
                return this;
            }
            throw new IllegalArgumentException("add null CellFences");
        }

        /**
         * The mask is stored without any range or bit check.
         */
        public final Builder setInitialTrigger(int i) {
            this.initialTrigger = i;
            return this;
        }

        /**
         * Only an empty list is rejected; the fences themselves were already validated when they
         * were built.
         */
        public final CellFencingRequest build() {
            if (!this.cellFences.isEmpty()) {
                return new CellFencingRequest(this.cellFences, this.initialTrigger);
            }
            throw new IllegalArgumentException("There is no CellFence in this request");
        }
    }

    public int describeContents() {
        return 0;
    }

    public List<CellFence> getCellFences() {
        return this.cellFences;
    }

    public int getInitialTrigger() {
        return this.initialTrigger;
    }

    /**
     * The Integer is unboxed here; build() supplies an int that is autoboxed on the way in.
     */
    public CellFencingRequest(List<CellFence> list, Integer num) {
        this.cellFences = list;
        this.initialTrigger = num.intValue();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CellFencingRequest[");
        if (this.cellFences != null) {
            sb.append("CellFences size=");
            sb.append(this.cellFences.size());
            sb.append(",");
            sb.append("CellFences=");
            sb.append(Arrays.toString(this.cellFences.toArray()));
            sb.append(",");
        } else {
            sb.append("CellFences is null,");
        }
        sb.append("InitialTrigger=");
        sb.append(this.initialTrigger);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Rebuilds each fence through CellFence.CREATOR, which skips CellFence's id and mask checks,
     * then reads the trigger written after the list.
     */
    public CellFencingRequest(Parcel parcel) {
        this.cellFences = parcel.createTypedArrayList(CellFence.CREATOR);
        this.initialTrigger = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.cellFences);
        parcel.writeInt(this.initialTrigger);
    }
}
