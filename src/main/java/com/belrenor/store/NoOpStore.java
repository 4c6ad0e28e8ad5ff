/*
 * KeyValueStore that keeps nothing: writes, removes and clear do nothing, and get always returns
 * the default passed in.
 */
package com.belrenor.store;

import com.belrenor.storage.KeyValueStore;

import java.util.HashMap;
import java.util.Map;

/**
 * NoOpStore
 * 空操作存储
 * 返回默认值，不执行任何操作
 */
public final class NoOpStore implements KeyValueStore {
    @Override
    public final void put(Object value, String key) {
    }

    @Override
    public final Object get(Object defaultValue, String key) {
        return defaultValue;
    }

    @Override
    public final void remove(String key) {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void put(String key, Object value, int mode) {
    }

    @Override
    public final void putAll(HashMap map) {
    }

    /**
     * Callers must handle null, as SharedPrefsStore.getAll also returns null when it has no store.
     */
    @Override
    public final Map getAll() {
        return null;
    }
}
