// Stand-in for the ad SDK's FeatureFlags (not in the tree).
package com.belrenor.config;

public class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }
}
