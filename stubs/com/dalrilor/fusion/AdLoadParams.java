// Stand-in for the BeiZi SDK's AdLoadParams (ad SDK, not served): what one ad load asks for, built by a Builder of its kind.
package com.dalrilor.fusion;

public abstract class AdLoadParams {
    public final ViewBinding2 adType;
    public final long duration;

    protected AdLoadParams(Builder builder) {
        this.adType = builder.getAdType();
        this.duration = builder.duration;
    }

    public abstract static class Builder {
        private long duration;

        public Builder withDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public abstract ViewBinding2 getAdType();

        public abstract AdLoadParams create(Builder builder);
    }
}
