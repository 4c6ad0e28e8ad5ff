/*
 * Animation listener for the correct-answer fade: when the fade ends, it passes the view's
 * completion delay to the listener's onTick and then reports an event.
 */
package com.belrenor.incentivetask;

import android.view.animation.Animation;

import com.belrenor.creative.AdProgressCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

public final class QAFadeOutAnimationListener implements Animation.AnimationListener {

    public final QACorrectAnswerClickListener owner;

    public QAFadeOutAnimationListener(QACorrectAnswerClickListener owner) {
        this.owner = owner;
    }

    /**
     * Both calls go through the taskListener the view holds when the fade ends, and onTick always
     * comes before reportEvent.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        QAIncentiveTaskView view = owner.view;
        IncentiveTaskListener listener = view.taskListener;
        long delay = view.completionDelay;
        ((AdProgressCallback) listener).onTick(delay);
        ((AdProgressCallback) owner.view.taskListener).reportEvent();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
