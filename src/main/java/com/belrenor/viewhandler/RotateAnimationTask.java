/*
 * Makes the holder's image view fully opaque and starts it spinning around its center, one full
 * turn per second, repeating without end. Any exception is swallowed.
 */
package com.belrenor.viewhandler;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class RotateAnimationTask implements Runnable {
    public final ContainerHolder holder;

    public RotateAnimationTask(ContainerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            holder.imageView.setAlpha(1f);
            // Rotating from 0 to -360 degrees turns counterclockwise. The pivot is at half of the
            // view's own width and height.
            Animation spin = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setInterpolator(new LinearInterpolator());
            spin.setRepeatCount(Animation.INFINITE);
            holder.imageView.startAnimation(spin);
        } catch (Throwable ignored) {
        }
    }
}
