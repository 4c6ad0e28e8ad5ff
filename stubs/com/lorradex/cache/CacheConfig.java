// Stand-in for the lorradex SDK's CacheConfig (not in the tree): how long a cached stream stays fresh.
package com.lorradex.cache;

public final class CacheConfig {
    public static long maxAgeMillis = 5 * 60 * 1000L;

    private CacheConfig() {
    }
}
