/*
 * Callback for the image loader. On success the bitmap goes straight into the held ImageView, if
 * one was given, and a failed load changes nothing.
 */
package com.belrenor.imageview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;

public final class ImageViewBitmapCallback implements ImageLoadCallback {
    public final ImageView imageView;

    public ImageViewBitmapCallback(ImageView view) {
        this.imageView = view;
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
