/*
 * Animator listener that, once an animation ends, moves the target back to the view's offsetX if
 * the animation left it with a negative horizontal translation; the other callbacks do nothing.
 */
package com.belrenor.anim;

import android.animation.Animator;
import android.view.View;

import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.animplayerview.viewpager.VpMainImgAnimatorView;

public final class TranslationResetListener implements Animator.AnimatorListener {

    public final View target;
    public final VpMainImgAnimatorView view;

    public TranslationResetListener(final VpMainImgAnimatorView view, final WrapRoundImageView image) {
        this.view = view;
        this.target = image;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Only negative translations are reset: a target that ends at -120 px jumps to offsetX,
        // while one at 0 or 40 px stays where it is. A null target is skipped.
        if (target != null && target.getTranslationX() < 0) {
            target.setTranslationX(view.offsetX);
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }
}
