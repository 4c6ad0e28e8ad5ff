// Stand-in for the ad SDK's GuideToClickView (not in the tree): a plain view of the click guide, with the wave's start and end points.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GuideToClickView extends FrameLayout {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float minRadius;
    public float maxRadius;
    public float startRadius;
    public float endRadius;
    public ImageView iconView;

    public GuideToClickView(Context context) {
        super(context);
        iconView = new ImageView(context);
        addView(iconView);
    }
}
