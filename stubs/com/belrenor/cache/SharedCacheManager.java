// Stand-in for the ad SDK's SharedCacheManager (not in the tree): the SDK's named key-value stores, each a file under the app's files folder.
package com.belrenor.cache;

import android.content.Context;

import com.belrenor.storage.KeyValueStore;
import com.belrenor.storage.StoreConfig;
import com.belrenor.store.StoreProvider;

import java.util.concurrent.ConcurrentHashMap;

public class SharedCacheManager {
    private static final SharedCacheManager INSTANCE = new SharedCacheManager();
    private final ConcurrentHashMap<String, KeyValueStore> stores = new ConcurrentHashMap<>();

    public static SharedCacheManager getInstance() {
        return INSTANCE;
    }

    public KeyValueStore getStore(Context context, String name) {
        KeyValueStore store = stores.get(name);
        if (store == null) {
            synchronized (this) {
                store = stores.get(name);
                if (store == null) {
                    store = StoreProvider.getStore(new StoreConfig(context.getFilesDir().getPath(), name, 1));
                    stores.put(name, store);
                }
            }
        }
        return store;
    }

    public KeyValueStore open(Context context, String name) {
        return getStore(context, name);
    }
}
