// Stand-in for the ad SDK's StoreConfig (not in the tree): where a key-value store lives and how it commits (1 in the background, 2 at once).
package com.belrenor.storage;

public class StoreConfig {
    public final String dir;
    public final String name;
    public final int syncMode;

    public StoreConfig(String dir, String name, int syncMode) {
        this.dir = dir;
        this.name = name;
        this.syncMode = syncMode;
    }
}
