// Stand-in for the Tencent map SDK's gaya KVMap (not served): values of settings, each stored under its attribute's
// key name, in named stores that are shared across the process.
package com.tencent.gaya.framework.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KVMap {
    private static final Map<String, KeyValues> STORES = new HashMap<>();

    private KVMap() {
    }

    /** The store of that name, made on first use. */
    public static synchronized KeyValues get(String name) {
        KeyValues values = STORES.get(name);
        if (values == null) {
            STORES.put(name, values = new KeyValues());
        }
        return values;
    }

    /** An attribute that names one value; the SDK's Attribute enums implement it. */
    public interface KVAttributes {
        default String keyName() {
            return getClass().getName() + "#" + this;
        }
    }

    public static class KeyValues {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        public <T> void addValue(KVAttributes attribute, Class<T> type, T value) {
            addValue(attribute.keyName(), type, value);
        }

        public <T> void addValue(String key, Class<T> type, T value) {
            if (value != null) {
                values.put(key, value);
            }
        }

        /** Copies in every value of another store; anything else (or null) adds nothing. */
        public void copyFrom(Object other) {
            if (other instanceof KeyValues && other != this) {
                values.putAll(((KeyValues) other).values);
            }
        }

        /** Stores the value under the attribute (a null value adds nothing). */
        public void set(KVAttributes attribute, Object value) {
            addValue(attribute.keyName(), Object.class, value);
        }

        public void setObj(KVAttributes attribute, Object value) {
            set(attribute, value);
        }

        public boolean hasValue(KVAttributes attribute) {
            return values.containsKey(attribute.keyName());
        }

        public Object getObjectValue(String key, Object def) {
            Object value = values.get(key);
            return value != null ? value : def;
        }

        public <T> T getValue(KVAttributes attribute, Class<T> type) {
            return getValue(attribute.keyName(), type);
        }

        public <T> T getValue(KVAttributes attribute, Class<T> type, T def) {
            return getValue(attribute.keyName(), type, def);
        }

        /** The value under the key, or the type's zero (false, 0) or null when there is none. */
        public <T> T getValue(String key, Class<T> type) {
            Object zero = null;
            if (type == boolean.class) zero = false;
            else if (type == int.class) zero = 0;
            else if (type == long.class) zero = 0L;
            else if (type == float.class) zero = 0f;
            else if (type == double.class) zero = 0d;
            return getValue(key, type, (T) zero);
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(String key, Class<T> type, T def) {
            Object value = values.get(key);
            return value != null ? (T) value : def;
        }
    }
}
