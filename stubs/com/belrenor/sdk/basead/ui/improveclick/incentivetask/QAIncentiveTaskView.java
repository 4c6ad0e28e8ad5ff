// Stand-in for the ad SDK's QAIncentiveTaskView (not in the tree): a plain view of the quiz task.
package com.belrenor.sdk.basead.ui.improveclick.incentivetask;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class QAIncentiveTaskView extends BaseIncentiveTaskView {
    public ImageView answerImageView;
    public View questionView;
    public View firstAnswerView;
    public View secondAnswerView;
    public long completionDelay;

    public QAIncentiveTaskView(Context context) {
        super(context);
        answerImageView = new ImageView(context);
        addView(answerImageView);
    }

    public void onCorrectAnswer() {
    }
}
