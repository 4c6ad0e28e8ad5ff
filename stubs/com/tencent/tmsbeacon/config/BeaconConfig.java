// Stand-in for the Beacon analytics SDK's BeaconConfig (not served): the SDK's settings with their plain defaults.
package com.tencent.tmsbeacon.config;

public final class BeaconConfig {
    private static final BeaconConfig INSTANCE = new BeaconConfig();
    private volatile int threshold = 10;

    private BeaconConfig() {
    }

    public static BeaconConfig getInstance() {
        return INSTANCE;
    }

    public int getThreshold() {
        return threshold;
    }
}
