/*
 * Handles a tap on the wrong answer: it shows a long toast with a string looked up by resource
 * name, then records result 2 on the callback's controller and reports an event.
 */
package com.belrenor.incentivetask;

import android.view.View;
import android.widget.Toast;

import com.belrenor.creative.AdProgressCallback;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

public final class QAWrongAnswerClickListener implements View.OnClickListener {

    public final QAIncentiveTaskView view;

    public QAWrongAnswerClickListener(QAIncentiveTaskView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        QAIncentiveTaskView qaView = this.view;
        // The toast uses the application context, and ResourceLookup finds the string id by its
        // name and the "string" type.
        Toast.makeText(
                qaView.getContext().getApplicationContext(),
                ResourceLookup.getResourceId(qaView.getContext(), "myoffer_inctask_qa_toast_wrong", "string"),
                Toast.LENGTH_LONG
        ).show();
        // The toast shows even without a listener; only the result and the report depend on one.
        IncentiveTaskListener listener = this.view.taskListener;
        if (listener != null) {
            AdProgressCallback callback = (AdProgressCallback) listener;
            callback.controller.answerResult = 2;
            callback.reportEvent();
        }
    }
}
