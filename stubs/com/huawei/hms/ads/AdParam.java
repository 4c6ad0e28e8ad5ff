/* Stand-in for the HMS ads SDK's ad request: the bidding options per slot. */
package com.huawei.hms.ads;

import java.util.HashMap;
import java.util.Map;

public class AdParam {
    /** The SDK's "no ad filled" error. */
    public static final int NO_AD = 3;
    private final Map<String, BiddingParam> biddingParams;

    private AdParam(Builder builder) { biddingParams = builder.biddingParams; }

    public Map<String, BiddingParam> getBiddingParamMap() { return biddingParams; }

    public static class Builder {
        private final Map<String, BiddingParam> biddingParams = new HashMap<>();

        public Builder addBiddingParamMap(String slotId, BiddingParam param) { biddingParams.put(slotId, param); return this; }
        /** The longest time, in ms, the request may wait for bids. */
        public Builder setTMax(int millis) { return this; }
        public AdParam build() { return new AdParam(this); }
    }
}
