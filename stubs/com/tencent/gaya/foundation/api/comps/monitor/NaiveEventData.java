// Stand-in for the Tencent map SDK's gaya NaiveEventData (not served): a performance or crash event, built with its
// parameters and data at the time it is built.
package com.tencent.gaya.foundation.api.comps.monitor;

import java.util.HashMap;
import java.util.Map;

public final class NaiveEventData implements EventData {
    private final Builder builder;
    private final long time = System.currentTimeMillis();

    private NaiveEventData(Builder builder) {
        this.builder = builder;
    }

    public static Builder perfEventBuilder(String name, String bizType) {
        return new Builder(name, "perf", bizType);
    }

    public static Builder crashEventBuilder(String name, String bizType) {
        return new Builder(name, "crash_info", bizType);
    }

    public static final class Builder {
        private final String name;
        private final String type;
        private final String bizType;
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, String> data = new HashMap<>();

        private Builder(String name, String type, String bizType) {
            this.name = name;
            this.type = type;
            this.bizType = bizType;
        }

        public Builder withParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder withData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public NaiveEventData build() {
            return new NaiveEventData(this);
        }
    }

    @Override
    public String getEventName() {
        return builder.name;
    }

    @Override
    public long getEventTime() {
        return time;
    }

    @Override
    public String getEventType() {
        return builder.type;
    }

    @Override
    public String getEventBizType() {
        return builder.bizType;
    }

    @Override
    public Map<String, String> getEventParams() {
        return builder.params;
    }

    @Override
    public Map<String, String> getEventData() {
        return builder.data;
    }
}
