// Stand-in for the ad SDK's SharedHolder (not in the tree): the SDK's shared state, made on first use; nothing of it is read here.
package com.belrenor.shared;

public class SharedHolder {
    private static final SharedHolder INSTANCE = new SharedHolder();

    public static SharedHolder getInstance() {
        return INSTANCE;
    }
}
