// Stand-in for the ad SDK's QAIncentiveTaskView (not in the tree): a plain view of the quiz task.
package com.belrenor.sdk.basead.ui.improveclick.incentivetask;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class QAIncentiveTaskView extends FrameLayout {
    public ImageView answerImageView;

    public QAIncentiveTaskView(Context context) {
        super(context);
        answerImageView = new ImageView(context);
        addView(answerImageView);
    }
}
