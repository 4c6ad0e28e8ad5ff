/*
 * Handler on a given looper that runs the view's animation loop: on message 100 it starts the next
 * animation, posting it through the root view when state is 0 and calling startAnim directly
 * otherwise.
 */
package com.belrenor.anim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belrenor.sdk.basead.ui.animplayerview.viewpager.VpMainImgAnimatorView;

public final class AnimHandler extends Handler {

    public final VpMainImgAnimatorView view;

    public AnimHandler(final VpMainImgAnimatorView view, final Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 100:
                // If either reference is null there is nothing to animate, so the message is
                // dropped and nothing is started.
                if (view.rootView != null && view.target != null) {
                    if (view.state == 0) {
                        view.rootView.post(new AnimStepRunnable(view));
                    } else {
                        view.startAnim();
                    }
                }
                break;
            default:
                break;
        }
    }
}
