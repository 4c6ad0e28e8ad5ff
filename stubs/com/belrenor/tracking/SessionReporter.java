// Stand-in for the ad SDK's SessionReporter (not in the tree): reports the app's foreground and background changes; with no ad server it keeps the last one.
package com.belrenor.tracking;

import android.content.Context;

public class SessionReporter {
    private static final SessionReporter INSTANCE = new SessionReporter();
    public volatile boolean inForeground;
    public volatile long changedAt;

    public static SessionReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, boolean foreground) {
        inForeground = foreground;
        changedAt = System.currentTimeMillis();
    }
}
