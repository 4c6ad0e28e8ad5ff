/*
 * Copies the content view's measured height into the animation view, then starts the drop. Run it
 * after layout, because an unmeasured view reports a height of 0.
 */
package com.belrenor.imageview;

import com.belrenor.sdk.basead.ui.improveclick.ambience.BubbleDropAnimView;

public final class BubbleDropMeasureTask implements Runnable {
    public final BubbleDropAnimView animView;

    public BubbleDropMeasureTask(BubbleDropAnimView view) {
        this.animView = view;
    }

    @Override
    public void run() {
        this.animView.viewHeight = this.animView.contentView.getMeasuredHeight();
        this.animView.startDropAnimation();
    }
}
