// Stand-in for the Douyin open SDK's OpenEvent (not served): an analytics event; flush writes it to Android's log, as no analytics service is here.
package com.bytedance.sdk.open.aweme.commonbase;

import com.bytedance.sdk.open.aweme.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class OpenEvent {
    private final String name;
    private final JSONObject params;

    private OpenEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    public void flush() {
        LogUtils.i("OpenEvent", name + " " + params);
    }

    public static final class Builder {
        private final String name;
        private final JSONObject params = new JSONObject();

        public Builder(String name) {
            this.name = name;
        }

        public Builder addKVJsonObject(JSONObject values) {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(key, values.opt(key));
            }
            return this;
        }

        public Builder kv(String key, String value) {
            return put(key, value);
        }

        public Builder kv(String key, long value) {
            return put(key, value);
        }

        private Builder put(String key, Object value) {
            try {
                params.put(key, value);
            } catch (JSONException ignore) {
            }
            return this;
        }

        public OpenEvent build() {
            return new OpenEvent(name, params);
        }
    }
}
