// Stand-in for the ad SDK's CountdownTimer (not in the tree): runs its action once the time has passed, on the main looper; a pause keeps the time left.
package com.belrenor.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable action;
    private long remaining;
    private long startedAt = -1;

    public CountdownTimer(long millis, Runnable action) {
        this.remaining = millis;
        this.action = action;
    }

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
            handler.postDelayed(action, Math.max(0, remaining));
        }
    }

    public void pause() {
        if (startedAt >= 0) {
            handler.removeCallbacks(action);
            remaining -= SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void cancel() {
        handler.removeCallbacks(action);
        startedAt = -1;
    }
}
