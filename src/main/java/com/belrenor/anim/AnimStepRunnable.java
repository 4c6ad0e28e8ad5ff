/*
 * Runnable that calls the view's startAnim; AnimHandler posts it to the root view's queue when the
 * view's state is 0.
 */
package com.belrenor.anim;

import com.belrenor.sdk.basead.ui.animplayerview.viewpager.VpMainImgAnimatorView;

public final class AnimStepRunnable implements Runnable {
    public final VpMainImgAnimatorView view;
    public AnimStepRunnable(final VpMainImgAnimatorView view) {
        this.view = view;
    }
    @Override
    public final void run() {
        view.startAnim();
    }
}
