/*
 * Runnable that reports an event through the base task view's listener when it runs.
 */
package com.belrenor.incentivetask;

import com.belrenor.creative.AdProgressCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView;

public final class IncentiveTaskCompletionRunnable implements Runnable {

    public final BaseIncentiveTaskView view;

    public IncentiveTaskCompletionRunnable(BaseIncentiveTaskView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        IncentiveTaskListener listener = view.taskListener;
        // The listener is read when run rather than at construction; when present, it must be an
        // AdProgressCallback or the cast fails.
        if (listener != null) {
            ((AdProgressCallback) listener).reportEvent();
        }
    }
}
