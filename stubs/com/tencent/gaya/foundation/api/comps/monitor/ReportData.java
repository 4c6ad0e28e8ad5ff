// Stand-in for the Tencent map SDK's gaya ReportData (not served): one coded report with its parameters, sent now or
// with the next batch.
package com.tencent.gaya.foundation.api.comps.monitor;

import java.util.HashMap;
import java.util.Map;

public final class ReportData {
    public enum Type {
        Event, Realtime
    }

    private final Type type;
    private final String code;
    private final Map<String, String> params;

    private ReportData(Builder builder) {
        type = builder.type;
        code = builder.code;
        params = builder.params;
    }

    public String code() {
        return code;
    }

    public Map<String, String> params() {
        return params;
    }

    public boolean isRealtime() {
        return type == Type.Realtime;
    }

    public static final class Builder {
        private Type type = Type.Event;
        private String code;
        private final Map<String, String> params = new HashMap<>();

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder params(String key, String value) {
            params.put(key, value);
            return this;
        }

        public ReportData build() {
            return new ReportData(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }
    }
}
