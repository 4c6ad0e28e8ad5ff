/*
 * Fires at the midpoint of FadeAnimationStarter's pulse, when alpha is 0.2, so the end card
 * appears faded and AlphaUpdateListener brings it back to 1.0 on the reverse pass.
 */
package com.belrenor.creative;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrenor.prefs.ResourceLookup;
import com.belrenor.widget.ViewUtils;

/** Moves the end card into its container and shows it in place of the placeholder when the pulse animator repeats. */
public final class RepeatAnimatorListener extends AnimatorListenerAdapter {

    public final FadeAnimationStarter owner;

    public RepeatAnimatorListener(FadeAnimationStarter owner) { this.owner = owner; }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        try {
            if (owner.owner.endCardView != null && owner.owner.canShow()) {
                // Detaching first lets the end card be added again without already having a
                // parent.
                ViewUtils.removeFromParent(owner.owner.endCardView);
                // The container is looked up by resource name; when the layout lacks it, the end
                // card goes into group at view's index, or at -1 (appended) when view is absent or
                // not a child.
                RelativeLayout endCardContainer = (RelativeLayout) owner.owner.group.findViewById(
                        ResourceLookup.getResourceId(owner.owner.context, "myoffer_end_card_id", "id"));
                if (endCardContainer != null) {
                    endCardContainer.addView(owner.owner.endCardView);
                } else {
                    int endCardIndex = -1;
                    if (owner.owner.view != null && owner.owner.group.indexOfChild(owner.owner.view) >= 0) {
                        endCardIndex = owner.owner.group.indexOfChild(owner.owner.view);
                    }
                    owner.owner.group.addView(owner.owner.endCardView, endCardIndex);
                }
                // 0.2 matches the animator's value at the repeat point, so the hand-over from the
                // placeholder does not jump.
                owner.owner.endCardView.setAlpha(0.2f);
                owner.owner.endCardView.setVisibility(View.VISIBLE);
                owner.owner.placeholderView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }
}
