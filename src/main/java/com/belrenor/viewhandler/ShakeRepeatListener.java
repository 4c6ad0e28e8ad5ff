/*
 * Counts repeats of the shake animator by adding one to the view's repeatCount on each repeat;
 * BlinkInterpolator reads that count. This class never resets it.
 */
package com.belrenor.viewhandler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrenor.sdk.basead.ui.BaseShakeView;

public final class ShakeRepeatListener extends AnimatorListenerAdapter {
    public final BaseShakeView view;

    public ShakeRepeatListener(BaseShakeView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        view.repeatCount++;
    }
}
