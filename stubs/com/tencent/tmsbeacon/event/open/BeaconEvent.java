// Stand-in for the Beacon analytics SDK's BeaconEvent (not served): one event: its app key, code, parameters and type.
package com.tencent.tmsbeacon.event.open;

import java.util.Map;

public final class BeaconEvent {
    public final String appKey;
    public final String code;
    public final Map<String, String> params;
    public final EventType type;

    private BeaconEvent(Builder b) {
        appKey = b.appKey;
        code = b.code;
        params = b.params;
        type = b.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private String code;
        private Map<String, String> params;
        private EventType type = EventType.NORMAL;

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder withType(EventType type) {
            this.type = type;
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
