/* Stand-in for the Huawei Ads SDK's request options: personalisation switches and currencies. */
package com.huawei.hms.ads;

import java.util.List;

public class RequestOptions {
    private final Integer nonPersonalizedAd;
    private final List<String> cur;

    private RequestOptions(Builder builder) {
        nonPersonalizedAd = builder.nonPersonalizedAd;
        cur = builder.cur;
    }

    public Integer getNonPersonalizedAd() { return nonPersonalizedAd; }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.nonPersonalizedAd = nonPersonalizedAd;
        builder.cur = cur;
        return builder;
    }

    public static class Builder {
        private Integer nonPersonalizedAd;
        private List<String> cur;

        public Builder setNonPersonalizedAd(Integer value) { nonPersonalizedAd = value; return this; }
        public Builder setHwNonPersonalizedAd(Integer value) { return this; }
        public Builder setThirdNonPersonalizedAd(Integer value) { return this; }
        public Builder setRequestLocation(Boolean requestLocation) { return this; }
        public Builder setCur(List<String> currencies) { cur = currencies; return this; }
        public RequestOptions build() { return new RequestOptions(this); }
    }
}
