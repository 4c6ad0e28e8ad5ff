// Stand-in for the BeiZi SDK's AdWorker (ad SDK, not served): runs the network workers of one ad space and hears
// their results; it counts the ads that loaded and logs the rest.
package com.dalrilor.fusion;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdWorker {
    /** 2 once the space's ad has been chosen. */
    private int workerState;
    private int readyCount;
    private final List<String> splashWorkers = new ArrayList<>();

    public List<String> getSplashWorkers() {
        return splashWorkers;
    }

    public int getWorkerState() {
        return workerState;
    }

    public int getReadyCount() {
        return readyCount;
    }

    public void notifyLoaded(String network, Object ad) {
        readyCount++;
        splashWorkers.add(network);
    }

    public void notifyFailed(String network, int code) {
        Log.d("BeiZis", network + " failed " + code);
    }

    public void notifyShown(String network) {
        workerState = 2;
        Log.d("BeiZis", network + " shown");
    }

    public void notifyClicked(String network) {
        Log.d("BeiZis", network + " clicked");
    }

    public void notifyClosed(String network) {
        Log.d("BeiZis", network + " closed");
    }
}
