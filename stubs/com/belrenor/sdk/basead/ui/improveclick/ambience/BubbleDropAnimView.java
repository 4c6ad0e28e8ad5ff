// Stand-in for the ad SDK's BubbleDropAnimView (not in the tree): a plain view whose bubble drop is a slide down by its height.
package com.belrenor.sdk.basead.ui.improveclick.ambience;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.belrenor.creative.AdConfig;

public class BubbleDropAnimView extends FrameLayout {
    public View contentView;
    public int viewHeight;
    public AdConfig adConfig;

    public BubbleDropAnimView(Context context) {
        super(context);
        contentView = new View(context);
        addView(contentView);
    }

    public void startDropAnimation() {
        setTranslationY(-viewHeight);
        animate().translationY(0).setDuration(500);
    }
}
