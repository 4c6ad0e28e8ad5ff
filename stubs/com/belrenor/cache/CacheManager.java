// Stand-in for the ad SDK's CacheManager (not in the tree): the units' cached configs by unit id.
package com.belrenor.cache;

import com.belrenor.settings.AdConfig;

import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final ConcurrentHashMap<String, AdConfig> configs = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public AdConfig load(String unitId) {
        return unitId == null ? null : configs.get(unitId);
    }
}
