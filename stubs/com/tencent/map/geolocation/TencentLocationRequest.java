/* Stand-in for the Tencent location SDK's TencentLocationRequest: the interval between fixes. */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 5000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public long getInterval() { return interval; }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
