/*
 * Keeps config items in one private SharedPreferences file per business prefix, guarded by a
 * read-write lock. Reads can run together, while saves and clears exclude them. saveConfig stores
 * the payload's extend string under KEY_EXTEND and applies each item as either a put of its
 * JSON-encoded content or a removal, all through one editor. The read methods return a single
 * entry, the whole file, or the extend string.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ConfigStorage {
    public static final String TAG = "apollo-ApolloStorage";

    public static final String PREFS_NAME = "apollo_storage";
    public static final String KEY_EXTEND = "extend";

    public SharedPreferences prefs;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public ApolloConfigHost host;

    public ConfigStorage(ApolloConfigHost host,String bizNamePrefix) {
        this.host = host;
        // The file name is PREFS_NAME, an underscore, then the prefix, so prefix "map" gives
        // "apollo_storage_map".
        this.prefs = host.getContext().getSharedPreferences(
                PREFS_NAME+"_"+bizNamePrefix, Context.MODE_PRIVATE);

    }

    public void clear2() {
        lock.writeLock().lock();
        try {
            // Clears every entry, including the extend string.
            prefs.edit().clear().apply();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void saveConfig(ConfigResponse.ConfigPayload data) {
        lock.writeLock().lock();
        try {
            if(data == null) {
                ApolloLog.warn(TAG, "save. data is null resp");
                return;
            }
            SharedPreferences.Editor editor = prefs.edit();
            // Extend is written even when configList is null or empty.
            editor.putString(KEY_EXTEND, data.extend);

            // 按 updateType 降序排序（大的优先处理）
            ArrayList<ConfigResponse.ConfigItem> sortedList = sortByUpdateTime(data.configList);

            // 批量操作
            for (ConfigResponse.ConfigItem item : sortedList) {
                if(item == null) {
                    continue;
                }

                switch (item.updateType) {
                    case ConfigResponse.ConfigItem.UPDATE_NONE:
                    case ConfigResponse.ConfigItem.UPDATE_PUT:
                        if (item.content!=null) {
                            editor.putString(CacheKeys.keyOf(item), JsonConverter.stringMapToJson(item.content));
                        }
                        break;
                    case ConfigResponse.ConfigItem.UPDATE_DELETE:
                        editor.remove(CacheKeys.keyOf(item));
                        break;
                }
            }


            // 一次提交！
            editor.apply();

        }finally {
            lock.writeLock().unlock();
        }
    }

    public String getConfig(String businessKey, String moduleKey, String key) {
        lock.readLock().lock();
        try {
            String dbKey = CacheKeys.joinWithDash(businessKey, moduleKey, key);
            // The contains check returns null for an absent key before the debug log is reached.
            if(!prefs.contains(dbKey)){
                return null;
            }
            String jsonString = prefs.getString(dbKey,null);
            ApolloLog.debug(TAG,"getConfig key:"+dbKey+" content:"+jsonString);
            return jsonString;
        }finally {
            lock.readLock().unlock();
        }
    }

    public Map<String, String> getAllConfigs() {
        lock.readLock().lock();
        try {
            // The returned map also holds the KEY_EXTEND entry. The cast is unchecked and assumes
            // every stored value is a string.
            return (Map< String, String>)prefs.getAll();
        } finally {
            lock.readLock().unlock();
        }
    }

    public String getExtend() {
        lock.readLock().lock();
        try {
            // Falls back to an empty string when no extend has been saved.
            return prefs.getString(KEY_EXTEND, "");
        } finally {
            lock.readLock().unlock();
        }
    }

    // 按 updateType 降序排序（大的优先处理）
    public final ArrayList<ConfigResponse.ConfigItem> sortByUpdateTime(ArrayList<ConfigResponse.ConfigItem> configs) {
        // Sorts a copy, so the payload's own list keeps its order; a null list gives an empty
        // result.
        ArrayList<ConfigResponse.ConfigItem> itemConfigs = configs == null ? new ArrayList<>() : new ArrayList<>(configs);
        Collections.sort(itemConfigs, ConfigStorage::compareByUpdateTime);
        return itemConfigs;
    }


    // 比较两个 ConfigItem 的 updateType（updateType 大的排在前面）
    public static int compareByUpdateTime(ConfigResponse.ConfigItem a, ConfigResponse.ConfigItem b) {
        // The arguments are swapped to get descending order: for types 2 and 1, compare(1, 2) is
        // negative, so 2 sorts first.
        return Integer.compare(b.updateType,a.updateType);
    }
}
