/*
 * Throttles progress bar updates from an animator: the bar moves only on values divisible by the
 * current step, and each accepted update draws a new step from 3 to 14.
 */
package com.belrenor.webview;

import android.animation.ValueAnimator;

import com.belrenor.sdk.basead.ui.web.WebLandPageActivity;

public final class ProgressAnimListener
        implements ValueAnimator.AnimatorUpdateListener {
    public final WebLandPageActivity activity;

    public ProgressAnimListener(WebLandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int animatedValue = (int) animator.getAnimatedValue();

        WebLandPageActivity activity = this.activity;
        if (activity.progressBar != null
                && animatedValue % activity.progressStep == 0) {
            activity.progressStep = activity.random.nextInt(12) + 3;
            activity.progressBar.setProgress(animatedValue);
        }
    }
}
