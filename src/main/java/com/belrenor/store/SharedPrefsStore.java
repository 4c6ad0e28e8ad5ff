/*
 * Adapts a FileStore to KeyValueStore. The constructor shares one unencrypted FileStore per
 * directory and name through StoreBuilder.instances. Reads pick a typed getter from the class of
 * the default value. Writes pick a typed setter from the class of the value and then commit.
 * commit turns syncMode into an asynchronous CommitTask, a synchronous commit, or nothing.
 */
package com.belrenor.store;

import android.text.TextUtils;

import com.belrenor.kv.BaseStore;
import com.belrenor.kv.CommitTask;
import com.belrenor.kv.DoubleEntry;
import com.belrenor.storage.FileStore;
import com.belrenor.kv.StoreBuilder;
import com.belrenor.kv.ValueEntry;
import com.belrenor.storage.KeyValueStore;
import com.belrenor.storage.StoreConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPrefsStore
 * 键值存储实现，包装文件存储引擎
 */
@SuppressWarnings("ALL")
public final class SharedPrefsStore implements KeyValueStore {

    /**
     * Shared by every wrapper built for the same directory and name.
     */
    public final FileStore store;
    /**
     * Commit mode used by put(value, key), remove and putAll; put with an explicit mode overrides
     * it.
     */
    public final int syncMode;

    public SharedPrefsStore(StoreConfig config) {
        StoreBuilder storeBuilder = new StoreBuilder(config.dir, config.name);
        storeBuilder.encrypted = false;
        String key = storeBuilder.dir + storeBuilder.name;
        ConcurrentHashMap map = StoreBuilder.instances;
        FileStore storeInstance = (FileStore) map.get(key);
        if (storeInstance == null) {
            // Checked again under the class lock so two threads cannot register two FileStores
            // under one key.
            synchronized (StoreBuilder.class) {
                storeInstance = (FileStore) map.get(key);
                if (storeInstance == null) {
                    FileStore created = new FileStore(storeBuilder.dir, storeBuilder.name, storeBuilder.encrypted);
                    map.put(key, created);
                    storeInstance = created;
                }
            }
        }
        this.store = storeInstance;
        this.syncMode = config.syncMode;
    }

    @Override
    public void put(Object value, String key) {
        putValue(key, value, this.syncMode);
    }

    @Override
    public Object get(Object defaultValue, String key) {
        BaseStore baseStore;
        // An empty key or a null store returns the default without touching storage.
        if (TextUtils.isEmpty(key) || (baseStore = this.store) == null) {
            return defaultValue;
        }
        try {
            // The default's class chooses the getter; for example, get(0L, "k") reads through
            // getLong, while a null default falls through to getValue.
            if (defaultValue instanceof String) {
                return baseStore.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return Integer.valueOf(baseStore.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                return Long.valueOf(baseStore.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Double) {
                double value = ((Double) defaultValue).doubleValue();
                synchronized (baseStore) {
                    // Doubles are read straight from the entry map under the store's lock. An
                    // entry of any type other than 5 leaves the default in place.
                    ValueEntry entry = (ValueEntry) baseStore.entries.get(key);
                    // 类型 5 为 double 值
                    if (entry != null && entry.getType() == 5) {
                        value = ((DoubleEntry) entry).value;
                    }
                }
                return Double.valueOf(value);
            } else if (defaultValue instanceof Float) {
                return Float.valueOf(baseStore.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(baseStore.getBoolean(key, (Boolean) defaultValue));
            } else {
                return baseStore.getValue(key);
            }
        } catch (Throwable th) {
            th.getMessage();
            return defaultValue;
        }
    }

    @Override
    public void remove(String key) {
        if (this.store != null) {
            this.store.remove(key);
            // The removal is committed with the instance's mode.
            commit(this.syncMode);
        }
    }

    @Override
    public void clear() {
        FileStore fileStore = this.store;
        if (fileStore != null) {
            // Memory, file and state are reset together under the store's lock; no commit follows.
            synchronized (fileStore) {
                fileStore.clearMemory();
                fileStore.clearFile();
                fileStore.resetState();
            }
        }
    }

    @Override
    public void put(String key, Object value, int mode) {
        putValue(key, value, mode);
    }

    @Override
    public void putAll(HashMap map) {
        int i = this.syncMode;
        // An empty map changes nothing and does not commit.
        if (!map.isEmpty()) {
            BaseStore baseStore = this.store;
            if (baseStore != null) {
                try {
                    baseStore.putAll(map);
                    commit(i);
                } catch (Throwable th) {
                    th.getMessage();
                }
            }
        }
    }

    @Override
    public Map getAll() {
        BaseStore baseStore = this.store;
        if (baseStore != null) {
            return baseStore.getAll();
        }
        return null;
    }

    private void putValue(String key, Object value, int syncMode) {
        // An empty key or a null value is ignored. A value of a type outside the six listed is not
        // stored, but commit still runs.
        if (TextUtils.isEmpty(key) || value == null || this.store == null) {
            return;
        }
        try {
            // Each value goes through its string form, for example 3 becomes "3" and then
            // putInt(key, 3).
            String text = String.valueOf(value);
            if (value instanceof String) {
                this.store.putString(key, (String) value);
            } else if (value instanceof Integer) {
                this.store.putInt(key, Integer.parseInt(text));
            } else if (value instanceof Long) {
                this.store.putLong(key, Long.parseLong(text));
            } else if (value instanceof Double) {
                this.store.putDouble(key, Double.parseDouble(text));
            } else if (value instanceof Float) {
                this.store.putFloat(key, Float.parseFloat(text));
            } else if (value instanceof Boolean) {
                this.store.putBoolean(key, Boolean.parseBoolean(text));
            }
            commit(syncMode);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * 按模式提交：0 或 1 为异步提交，2 为同步提交
     */
    public final void commit(int syncMode) {
        if (this.store != null) {
            // Mode 0 is treated as 1; any value other than 1 or 2, such as 3, commits nothing.
            int mode = 1;
            if (syncMode != 0) {
                mode = syncMode;
            }
            if (mode == 1) {
                this.store.executor.execute(new CommitTask(this.store));
            } else if (mode == 2) {
                this.store.commitSync();
            }
        }
    }
}
