/*
 * Animator listener that, when an animation ends, lets the view finish its cycle and then
 * schedules message 100 on the view's handler to start the next cycle 1.5 seconds later; the
 * start, cancel and repeat callbacks do nothing.
 */
package com.belrenor.anim;

import android.animation.Animator;

import com.belrenor.sdk.basead.ui.animplayerview.viewpager.VpMainImgAnimatorView;

public final class AnimEndListener implements Animator.AnimatorListener {

    public final VpMainImgAnimatorView view;

    public AnimEndListener(final VpMainImgAnimatorView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        view.finishCycle();
        if (view.handler != null) {
            // Removing any pending 100 first leaves at most one restart queued, so several ends in
            // a row do not stack up cycles.
            view.handler.removeMessages(100);
            view.handler.sendEmptyMessageDelayed(
                    100,
                    1500L);
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }
}
