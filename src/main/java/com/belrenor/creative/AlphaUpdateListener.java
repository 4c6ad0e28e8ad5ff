/*
 * Applies each animated alpha to whichever view is on screen: the placeholder while the end card
 * has no parent, then the end card itself.
 */
package com.belrenor.creative;

import android.animation.ValueAnimator;

/** Animator update listener that drives endCardView / placeholderView alpha together. */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FadeAnimationStarter owner;

    public AlphaUpdateListener(FadeAnimationStarter owner) { this.owner = owner; }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Without an end card view no alpha is applied, not even to the placeholder.
        if (owner.owner.endCardView == null) return;
        Float value = (Float) animation.getAnimatedValue();
        if (owner.owner.placeholderView != null && owner.owner.endCardView.getParent() == null) {
            owner.owner.placeholderView.setAlpha(value);
        }
        if (owner.owner.endCardView.getParent() != null) {
            owner.owner.endCardView.setAlpha(value);
        }
    }
}
