/*
 * When an animation ends, returns the view's rotated child to no rotation and starts the view's
 * next animator set, where either exists.
 */
package com.belrenor.twist;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;

import com.belrenor.china.based.twist.TwistG2CV2View;

public final class TwistAnimationEndListener extends AnimatorListenerAdapter {

    public final TwistG2CV2View view;

    public TwistAnimationEndListener(TwistG2CV2View view) {
        this.view = view;

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        try {
            // Both rotation and rotationY are reset first, so the next set starts from a neutral
            // pose.
            if (view.rotateView != null) {
                view.rotateView.setRotation(0.0F);
                view.rotateView.setRotationY(0.0F);
            }
            if (view.nextAnimatorSet != null) {
                view.nextAnimatorSet.start();
            }
        } catch (Throwable e) {

        }
    }
}
