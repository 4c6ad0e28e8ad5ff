// Stand-in for the ad SDK's CacheStore (not in the tree): the entries of the SDK's cache that its clean-up purges; here they are held in memory.
package com.belrenor.store;

import com.belrenor.model.CacheEntry;

import java.util.ArrayList;
import java.util.List;

public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    public List<CacheEntry> entries = new ArrayList<>();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    /** Reads the stored entries; here they are the ones in memory. */
    public synchronized void load() {
    }

    public synchronized void remove(CacheEntry entry, boolean purge) {
        entries.remove(entry);
    }
}
