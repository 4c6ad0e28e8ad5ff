// Stand-in for the ad SDK's FullScreenATView (not in the tree): a plain full-screen ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.ads2.CloseListener;

public class FullScreenATView extends BaseScreenATView {
    public int backConfig;
    public boolean panelClosing;
    public boolean rewardTriggered;
    public boolean closed;
    public boolean countdownPaused;
    public long remainingTime;
    public CloseListener closeListener;

    public FullScreenATView(Context context) {
        super(context);
    }

    public void handlePanelEvent(int event, int detail) {
        handleAction(event, detail);
    }

    public boolean isRewardReady() {
        return remainingTime <= 0;
    }

    public void onCountdownFinished() {
        remainingTime = 0;
    }

    public void close(int reason) {
        closed = true;
        finish(reason);
    }

    /** Shows no countdown: the time left is remainingTime. */
    public void updateCountdown() {
    }

    public void syncCountdown(long elapsedMillis) {
    }

    public void onIncentiveTaskShown() {
    }
}
