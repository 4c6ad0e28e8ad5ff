// Stand-in for the Tencent map SDK's gaya KVMap (not served): values of settings, each stored under its attribute.
package com.tencent.gaya.framework.tools;

import java.util.HashMap;
import java.util.Map;

public final class KVMap {
    private KVMap() {
    }

    /** An attribute that names one value; the SDK's Attribute enums implement it. */
    public interface KVAttributes {
    }

    public static class KeyValues {
        private final Map<KVAttributes, Object> values = new HashMap<>();

        public <T> void addValue(KVAttributes attribute, Class<T> type, T value) {
            values.put(attribute, value);
        }
    }
}
