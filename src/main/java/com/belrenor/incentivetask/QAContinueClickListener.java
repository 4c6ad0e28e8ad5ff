/*
 * Click handler on the Q&A task view that reports an event through its task listener.
 */
package com.belrenor.incentivetask;

import android.view.View;

import com.belrenor.creative.AdProgressCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

public final class QAContinueClickListener implements View.OnClickListener {

    public final QAIncentiveTaskView view;

    public QAContinueClickListener(QAIncentiveTaskView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        IncentiveTaskListener listener = this.view.taskListener;
        // A null listener makes the tap do nothing; a non-null one must be an AdProgressCallback.
        if (listener != null) {
            ((AdProgressCallback) listener).reportEvent();
        }
    }
}
