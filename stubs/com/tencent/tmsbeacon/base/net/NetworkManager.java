// Stand-in for the Beacon analytics SDK's NetworkManager (not served): there is no Beacon upload here; it keeps the
// failure threshold it is given.
package com.tencent.tmsbeacon.base.net;

public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();
    private volatile int threshold;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void applyThreshold(int threshold) {
        this.threshold = threshold;
    }
}
