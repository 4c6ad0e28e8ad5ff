// Stand-in for the Beacon analytics SDK's open BeaconConfig (not served): the device values and polling time a start
// of the SDK is given.
package com.tencent.tmsbeacon.event.open;

public final class BeaconConfig {
    public final String androidId;
    public final String model;
    public final long normalPollingTime;

    private BeaconConfig(Builder b) {
        androidId = b.androidId;
        model = b.model;
        normalPollingTime = b.normalPollingTime;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String androidId;
        private String model;
        private long normalPollingTime;

        public Builder setAndroidID(String id) {
            androidId = id;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setNormalPollingTime(long millis) {
            normalPollingTime = millis;
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig(this);
        }
    }
}
