/*
 * Pulses alpha from 1.0 to 0.2 and back in two 500 ms passes; AlphaUpdateListener applies each
 * value and RepeatAnimatorListener swaps in the end card at the repeat point.
 */
package com.belrenor.creative;

import android.animation.ValueAnimator;
import android.view.View;

/** Starts the endCardView pulse animator, or switches the views directly if that fails. */
public final class FadeAnimationStarter implements Runnable {

    public final EndCardController owner;

    public FadeAnimationStarter(EndCardController owner) { this.owner = owner; }

    @Override
    public void run() {
        if (owner.canShow()) {
            try {
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.2f);
                animator.setDuration(500L);
                animator.setRepeatCount(1);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.addUpdateListener(new AlphaUpdateListener(this));
                animator.addListener(new RepeatAnimatorListener(this));
                animator.start();
            } catch (Throwable e) {
                if (owner.canShow()) {
                    if (owner.endCardView == null || owner.endCardView.getParent() == null) {
                        owner.placeholderView.setVisibility(View.VISIBLE);
                    } else {
                        owner.placeholderView.setVisibility(View.GONE);
                        owner.endCardView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
