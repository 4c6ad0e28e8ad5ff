// Stand-in for the ad SDK's TrackerTask (not in the tree): sends the tracker's pending requests.
package com.belrenor.tracker;

public class TrackerTask implements Runnable {
    private final TrackerManager manager;

    public TrackerTask(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.flush();
    }
}
