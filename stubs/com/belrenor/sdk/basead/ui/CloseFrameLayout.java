// Stand-in for the ad SDK's CloseFrameLayout (not in the tree): a plain close-button layout whose touch area is hitRect scaled by scale.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CloseFrameLayout extends FrameLayout {
    public Rect hitRect;
    public float scale = 1f;

    public CloseFrameLayout(Context context) {
        super(context);
    }
}
