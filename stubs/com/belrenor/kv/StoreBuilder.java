// Stand-in for the ad SDK's StoreBuilder (not in the tree): names a key-value file store; the open stores by folder and name.
package com.belrenor.kv;

import java.util.concurrent.ConcurrentHashMap;

public class StoreBuilder {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();
    public final String dir;
    public final String name;
    public boolean encrypted;

    public StoreBuilder(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }
}
