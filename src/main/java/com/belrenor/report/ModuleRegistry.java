/*
 * Lazily created registry that hands out one AdModule per string key, creating it on first request
 * and reusing it afterwards. getInstance publishes the shared registry with double-checked locking
 * on the class. getModule uses the same pattern per key on moduleMap, so all callers asking for
 * one key get the same module.
 */
package com.belrenor.report;

import com.belrenor.module.AdModule;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton registry that keeps one {@link AdModule} per key.
 */
public final class ModuleRegistry {

    /** Singleton instance. */
    public static volatile ModuleRegistry instance;

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    public final ConcurrentHashMap cacheMap;
    public final ConcurrentHashMap moduleMap;

    // ------------------------------------------------------------------
    // Singleton accessor
    // ------------------------------------------------------------------

    /**
     * Returns the shared instance, creating it on first call.
     */
    public static ModuleRegistry getInstance() {
        // Fast path without locking; the volatile field ensures a registry is fully built before
        // other threads see it.
        if (instance == null) {
            synchronized (ModuleRegistry.class) {
                if (instance == null) {
                    instance = new ModuleRegistry();
                }
            }
        }
        return instance;
    }

    // ------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------

    public ModuleRegistry() {
        cacheMap = new ConcurrentHashMap();
        moduleMap = new ConcurrentHashMap();
    }

    // ------------------------------------------------------------------
    // Module lookup
    // ------------------------------------------------------------------

    public final AdModule getModule(String key) {
        // ConcurrentHashMap rejects null keys, so a null key throws NullPointerException here
        // instead of creating a module.
        AdModule module = (AdModule) moduleMap.get(key);
        if (module == null) {
            // Locking on moduleMap serializes the creation of missing modules across all keys,
            // while reads of existing keys stay lock-free.
            synchronized (moduleMap) {
                // re-read under the lock so concurrent callers share one instance
                module = (AdModule) moduleMap.get(key);
                if (module == null) {
                    module = new AdModule();
                    // The put happens under the same lock as the re-read, so a second creator
                    // cannot overwrite this module.
                    moduleMap.put(key, module);
                }
            }
        }
        return module;
    }
}
