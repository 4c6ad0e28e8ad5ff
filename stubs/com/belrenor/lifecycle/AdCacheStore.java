// Stand-in for the ad SDK's AdCacheStore (not in the tree): the ads whose market installs the SDK waits for, by ad id, held in memory.
package com.belrenor.lifecycle;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class AdCacheStore {
    private static final AdCacheStore INSTANCE = new AdCacheStore();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static AdCacheStore getInstance(Context context) {
        return INSTANCE;
    }

    public void prepare() {
    }
}
