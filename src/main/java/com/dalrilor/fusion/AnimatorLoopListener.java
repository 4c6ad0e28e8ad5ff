/*
 * Restarts the animator given at construction each time an animation ends, looping it until a
 * cancel clears that reference.
 */
package com.dalrilor.fusion;

import android.animation.Animator;

/**
 * 动画循环监听
 */
public class AnimatorLoopListener implements Animator.AnimatorListener {
    private Animator animator;

    public AnimatorLoopListener(Animator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.animator != null) {
            this.animator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Clearing the reference stops the loop: Animator.cancel also fires onAnimationEnd
        // afterwards, which now finds null and does not restart.
        this.animator = null;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
