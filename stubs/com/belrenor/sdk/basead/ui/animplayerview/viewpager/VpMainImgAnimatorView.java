// Stand-in for the ad SDK's VpMainImgAnimatorView (not in the tree): a plain view that slides its target image and repeats through its handler.
package com.belrenor.sdk.basead.ui.animplayerview.viewpager;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

public class VpMainImgAnimatorView extends FrameLayout {
    public Handler handler;
    public View rootView;
    public View target;
    public int state;
    public float offsetX;

    public VpMainImgAnimatorView(Context context) {
        super(context);
    }

    public void startAnim() {
        if (target != null) {
            target.animate().translationX(offsetX).setDuration(500);
        }
    }

    public void finishCycle() {
        state = 0;
    }
}
