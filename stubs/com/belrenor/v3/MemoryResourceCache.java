// Stand-in for the ad SDK's MemoryResourceCache (not in the tree): the in-memory cache of loaded resources by url.
package com.belrenor.v3;

import java.util.concurrent.ConcurrentHashMap;

public class MemoryResourceCache {
    private static final MemoryResourceCache INSTANCE = new MemoryResourceCache();
    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    public static MemoryResourceCache getInstance() {
        return INSTANCE;
    }
}
