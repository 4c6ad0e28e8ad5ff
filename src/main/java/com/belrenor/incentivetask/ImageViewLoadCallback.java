/*
 * Image-loader callback that sets any delivered bitmap on one fixed ImageView, with no url check,
 * and ignores failures.
 */
package com.belrenor.incentivetask;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;

public final class ImageViewLoadCallback implements ImageLoadCallback {

    public final ImageView imageView;

    public ImageViewLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoadFailed(String s) {
    }

    @Override
    public final void onLoadSuccess(String s, Bitmap bitmap) {
        ImageView imageView = this.imageView;
        // A null view given to the constructor makes success do nothing.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
