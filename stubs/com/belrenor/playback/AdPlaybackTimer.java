// Stand-in for the ad SDK's AdPlaybackTimer (not in the tree): the playback timer of a video ad and its player view.
package com.belrenor.playback;

import android.os.SystemClock;

import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;

public class AdPlaybackTimer {
    public BasePlayerView playerView;
    public boolean muted;
    public boolean stopped;
    private long startedAt = -1;
    private long elapsed;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        elapsed = getElapsedTime();
        startedAt = -1;
    }

    /** How long the timer has run, in milliseconds. */
    public long getElapsedTime() {
        return elapsed + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
    }
}
