/*
 * Recomputes the close frame's enlarged touch area and stores it in the layout's hitRect.
 */
package com.belrenor.viewhandler;

import android.graphics.Rect;

import com.belrenor.sdk.basead.ui.CloseFrameLayout;

public final class CloseFrameHitAreaTask implements Runnable {
    public final CloseFrameLayout layout;

    public CloseFrameHitAreaTask(CloseFrameLayout layout) {
        this.layout = layout;
    }

    // Grows the touch rectangle around its center by the layout's scale factor
    @Override
    public void run() {
        // getHitRect fills the new rect from the view's current bounds, so running the task again
        // does not compound the growth.
        layout.hitRect = new Rect();
        layout.getHitRect(layout.hitRect);
        // Half the extra size goes on each side. With scale 1.5 and width 100, the product is 50,
        // so 25 is added left and right and the rect becomes 150 wide. A scale below 1 shrinks it.
        int wDelta = (int) ((layout.scale - 1) * layout.hitRect.width()) / 2;
        int hDelta = (int) ((layout.scale - 1) * layout.hitRect.height()) / 2;
        layout.hitRect.top -= hDelta;
        layout.hitRect.bottom += hDelta;
        layout.hitRect.left -= wDelta;
        layout.hitRect.right += wDelta;
    }
}
