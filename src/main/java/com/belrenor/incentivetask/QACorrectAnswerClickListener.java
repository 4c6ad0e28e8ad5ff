/*
 * Handles a tap on the correct answer: it records result 1 on the callback's controller, hides the
 * question and both answers, and fades in the answer image. The fade's end listener then ticks and
 * reports completion.
 */
package com.belrenor.incentivetask;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.belrenor.creative.AdProgressCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

public final class QACorrectAnswerClickListener implements View.OnClickListener {

    public final QAIncentiveTaskView view;

    public QACorrectAnswerClickListener(QAIncentiveTaskView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The result is stored before the image check, so it is set even when answerImageView is
        // null and nothing else happens.
        QAIncentiveTaskView qaView = this.view;
        ((AdProgressCallback) qaView.taskListener).controller.answerResult = 1;
        if (qaView.answerImageView != null) {
            // The image goes from half to full opacity over one second, and
            // QAFadeOutAnimationListener finishes the task when the fade ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setAnimationListener(new QAFadeOutAnimationListener(this));
            View view2 = qaView.questionView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            View view3 = qaView.firstAnswerView;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
            View view4 = qaView.secondAnswerView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
            qaView.answerImageView.setVisibility(View.VISIBLE);
            qaView.answerImageView.startAnimation(alphaAnimation);
            // Runs right after the fade starts, not when it ends.
            qaView.onCorrectAnswer();
        }
    }
}
