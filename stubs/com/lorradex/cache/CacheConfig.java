// Stand-in for the lorradex SDK's CacheConfig (not in the tree): how long a cached response and a cached stream stay fresh.
package com.lorradex.cache;

public final class CacheConfig {
    public static long responseMaxAgeMillis = 5 * 60 * 1000L;
    public static long maxAgeMillis = 5 * 60 * 1000L;

    private CacheConfig() {
    }
}
