/*
 * Holds one failure record: a timestamp that AdTypeUtil compares against type ids, and a reason
 * whose getter never returns null.
 */
package com.belrenor.admodel;

import java.io.Serializable;

public final class AdFailureInfo implements Serializable {
    public long timestamp;
    public String reason;

    public AdFailureInfo() {
        reason = "";
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final String getReason() {
        return reason == null ? "" : reason;
    }
}
