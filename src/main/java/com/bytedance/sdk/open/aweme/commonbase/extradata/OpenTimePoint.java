/*
 * Pairs a stage name with a time, serialized by Gson as point and time; durations are computed by
 * subtracting these times.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import com.google.gson.annotations.SerializedName;

public class OpenTimePoint {
    @SerializedName("point")
    private String point;
    @SerializedName("time")
    private long time;

    public OpenTimePoint(String point, long time) {
        this.point = point;
        this.time = time;
    }

    public String getPoint() {
        return point;
    }

    public long getTime() {
        return time;
    }
}
