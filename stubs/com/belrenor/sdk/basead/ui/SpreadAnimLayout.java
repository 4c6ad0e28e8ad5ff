// Stand-in for the ad SDK's SpreadAnimLayout (not in the tree): a plain layout whose spread animation is a short scale pulse.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SpreadAnimLayout extends FrameLayout {
    public SpreadAnimLayout(Context context) {
        super(context);
    }

    public void startSpreadAnimation() {
        animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(300));
    }
}
