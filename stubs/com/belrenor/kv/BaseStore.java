// Stand-in for the ad SDK's BaseStore (not in the tree): the in-memory entries of the key-value file store and their typed reads.
package com.belrenor.kv;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseStore {
    public final ConcurrentHashMap<String, ValueEntry> entries = new ConcurrentHashMap<>();

    private Object read(String key, Object defaultValue) {
        ValueEntry entry = entries.get(key);
        return entry == null ? defaultValue : entry.value;
    }

    public String getString(String key, String defaultValue) {
        Object v = read(key, defaultValue);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int getInt(String key, Integer defaultValue) {
        Object v = read(key, defaultValue);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long getLong(String key, Long defaultValue) {
        Object v = read(key, defaultValue);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float getFloat(String key, Float defaultValue) {
        Object v = read(key, defaultValue);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        Object v = read(key, defaultValue);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public Object getValue(String key) {
        return read(key, null);
    }

    public void putAll(HashMap map) {
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            Object v = e.getValue();
            int type = v instanceof Integer ? 2 : v instanceof Long ? 3 : v instanceof Float ? 4
                    : v instanceof Double ? 5 : v instanceof Boolean ? 6 : 1;
            entries.put(String.valueOf(e.getKey()), type == 5 ? new DoubleEntry((Double) v) : new ValueEntry(type, type == 1 ? String.valueOf(v) : v));
        }
    }

    public Map getAll() {
        HashMap all = new HashMap();
        for (Map.Entry<String, ValueEntry> e : entries.entrySet()) {
            all.put(e.getKey(), e.getValue().value);
        }
        return all;
    }
}
