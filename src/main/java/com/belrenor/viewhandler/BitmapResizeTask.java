/*
 * Gives a bitmap to a BitmapViewHolder's bitmapView, sized to the holder's sizeView, and then
 * shows it.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.view.View;

    public final class BitmapResizeTask implements Runnable {
        public final BitmapViewHolder owner;
        public final Bitmap bitmap;

        public BitmapResizeTask(BitmapViewHolder holder, Bitmap b) {
            owner = holder;
            bitmap = b;
        }

        @Override
        public void run() {
            // sizeView's width and height are read when the task runs, and before layout they are
            // 0.
            owner.bitmapView.setBitmapAndResize(bitmap, owner.sizeView.getWidth(), owner.sizeView.getHeight());
            owner.bitmapView.setVisibility(View.VISIBLE);
        }
    }
