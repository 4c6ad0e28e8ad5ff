/*
 * Click handler that forwards a tap to the countdown task view's listener as an event report.
 */
package com.belrenor.incentivetask;

import android.view.View;

import com.belrenor.creative.AdProgressCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;

public final class CountDownClaimClickListener implements View.OnClickListener {

    public final CountDownSkipIncentiveTaskView view;

    public CountDownClaimClickListener(CountDownSkipIncentiveTaskView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        IncentiveTaskListener listener = this.view.taskListener;
        // A null listener makes the tap do nothing; a non-null one must be an AdProgressCallback,
        // or the cast throws ClassCastException.
        if (listener != null) {
            ((AdProgressCallback) listener).reportEvent();
        }
    }
}
