/*
 * Runs on the card container's queue after a card image loads. It hands the bitmap and the
 * container's size to the wrap image for resizing, then makes the wrap image visible.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapSetTask implements Runnable {
    public final CardImageLoadListener parent;
    public final Bitmap bitmap;

    public BitmapSetTask(CardImageLoadListener parent, Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The container's width and height are read when the task runs, not when it is created.
        parent.wrapImage.setBitmapAndResize(bitmap,
                parent.container.getWidth(),
                parent.container.getHeight());
        parent.wrapImage.setVisibility(View.VISIBLE);
    }
}
