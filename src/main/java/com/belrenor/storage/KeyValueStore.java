package com.belrenor.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value store: get falls back to the given default when the key holds nothing.
 */
public interface KeyValueStore {
    void put(Object value, String key);

    Object get(Object defaultValue, String key);

    void remove(String key);

    void clear();

    void put(String key, Object value, int mode);

    void putAll(HashMap map);

    Map getAll();
}
