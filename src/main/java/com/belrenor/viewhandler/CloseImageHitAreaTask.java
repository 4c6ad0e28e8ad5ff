/*
 * Recomputes the close image's enlarged touch area and stores it in the view's hitRect.
 */
package com.belrenor.viewhandler;

import android.graphics.Rect;

import com.belrenor.sdk.basead.ui.CloseImageView;

public final class CloseImageHitAreaTask implements Runnable {
    public final CloseImageView view;

    public CloseImageHitAreaTask(CloseImageView view) {
        this.view = view;
    }

    // Grows the touch rectangle around its center by the view's scale factor
    @Override
    public void run() {
        view.hitRect = new Rect();
        // The rect is rebuilt from the view's present bounds on each run, so earlier growth is not
        // added again.
        view.getHitRect(view.hitRect);
        // Example: scale 2 and height 40 give an hDelta of 20, so top moves up 20, bottom moves
        // down 20, and the area is 80 high.
        int wDelta = (int) ((view.scale - 1) * view.hitRect.width()) / 2;
        int hDelta = (int) ((view.scale - 1) * view.hitRect.height()) / 2;
        view.hitRect.top -= hDelta;
        view.hitRect.bottom += hDelta;
        view.hitRect.left -= wDelta;
        view.hitRect.right += wDelta;
    }
}
