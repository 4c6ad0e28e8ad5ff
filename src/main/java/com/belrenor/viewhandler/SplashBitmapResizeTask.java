/*
 * Runnable posted to an image view that sizes a loaded splash bitmap to the splash view's current
 * width and height.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;

import com.belrenor.sdk.basead.ui.WrapRoundImageView;

public final class SplashBitmapResizeTask implements Runnable {
    public final BottomSlideSplashImageLoadListener parent;
    public final WrapRoundImageView imageView;
    public final Bitmap bitmap;

    public SplashBitmapResizeTask(BottomSlideSplashImageLoadListener parent, WrapRoundImageView imageView, Bitmap bitmap) {
        this.parent = parent;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Get splashView width and height
        int width = parent.splashView.getWidth();
        int height = parent.splashView.getHeight();
        
        // Set bitmap and resize accordingly
        imageView.setBitmapAndResize(bitmap, width, height);
    }
}
