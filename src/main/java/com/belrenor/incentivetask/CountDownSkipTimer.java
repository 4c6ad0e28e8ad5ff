/*
 * Countdown timer tied to one task view: each tick writes the formatted remaining time into the
 * view's text, and finishing leads to the manual claim UI.
 */
package com.belrenor.incentivetask;

import android.widget.TextView;

import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;
import com.belrenor.timer.CountDownTickTimer;

public final class CountDownSkipTimer extends CountDownTickTimer {

    public final CountDownSkipIncentiveTaskView view;

    public CountDownSkipTimer(CountDownSkipIncentiveTaskView view, long millis) {
        super(millis);
        this.view = view;
    }

    @Override
    public final void onTick(long millis) {
        // A null text view makes the tick do nothing.
        CountDownSkipIncentiveTaskView view = this.view;
        TextView textView = view.countDownTextView;
        if (textView != null) {
            textView.setText(view.formatCountDown(millis));
        }
    }

    /**
     * A view that is ready to claim gets the claim UI at once; otherwise the first finish only
     * sets countDownFinished, and a later finish, with the flag already set, shows the claim UI
     * anyway.
     */
    @Override
    public final void onFinish() {
        if (view.isReadyToClaim()) {
            view.showTaskCompletedManualClaimUi();
            return;
        }
        // Not claimable yet: only mark the countdown as finished the first time
        CountDownSkipIncentiveTaskView view = this.view;
        if (!view.countDownFinished) {
            view.countDownFinished = true;
            return;
        }
        view.showTaskCompletedManualClaimUi();
    }
}
