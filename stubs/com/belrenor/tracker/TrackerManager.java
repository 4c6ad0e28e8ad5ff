// Stand-in for the ad SDK's TrackerManager (not in the tree): the SDK's tracker of pending tracking requests; with no ad server none are pending.
package com.belrenor.tracker;

import android.content.Context;

public class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();
    public Context context;

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    /** Sends the pending tracking requests; there are none here. */
    public void flush() {
    }
}
