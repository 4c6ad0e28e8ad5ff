package com.bytedance.sdk.open.aweme.commonbase.extradata;

import v3.c_2;

public class OpenTimePoint {
    @c_2("point")
    private String point;
    @c_2("time")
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
