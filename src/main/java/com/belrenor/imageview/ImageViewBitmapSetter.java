/*
 * Puts the bitmap from a finished image load on the wrapped ImageView when that view is non-null.
 * onLoadFailed does nothing, so the previous image stays in place.
 */
package com.belrenor.imageview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;

public final class ImageViewBitmapSetter implements ImageLoadCallback {
    public final ImageView imageView;

    public ImageViewBitmapSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(String url) {

    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (this.imageView != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
