/*
 * Lazily created holder of one raw ConcurrentHashMap, reached through getInstance. The map is
 * built in the constructor and the reference never changes, so every caller holding the same
 * instance shares its entries.
 */
package com.belrenor.report;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton holder of a small concurrent map.
 */
public final class ConfigCache {

    /** Singleton instance. */
    public static volatile ConfigCache instance;

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    public final ConcurrentHashMap cache;

    // ------------------------------------------------------------------
    // Singleton accessor
    // ------------------------------------------------------------------

    /**
     * Returns the shared instance, creating it on first call.
     */
    public static ConfigCache getInstance() {
        // The unlocked check skips the class lock once the instance exists, and the volatile field
        // makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (ConfigCache.class) {
                // Re-checked under the lock so two threads racing on the first call do not both
                // construct; the public constructor can still create separate instances outside
                // this accessor.
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    // ------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------

    public ConfigCache() {
        // Initial capacity hint of 2; the map still grows as entries are added.
        cache = new ConcurrentHashMap(2);
    }
}
