// Stand-in for the ad SDK's CountDownTickTimer (not in the tree): a countdown that ticks each second, on Android's CountDownTimer.
package com.belrenor.timer;

import android.os.CountDownTimer;

public abstract class CountDownTickTimer {
    public final CountDownTimer timer;

    public CountDownTickTimer(long millis) {
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                CountDownTickTimer.this.onTick(left);
            }

            @Override
            public void onFinish() {
                CountDownTickTimer.this.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    public abstract void onTick(long millis);

    public abstract void onFinish();
}
