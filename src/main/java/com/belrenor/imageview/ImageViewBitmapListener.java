/*
 * Image-load callback that puts a loaded bitmap into the given ImageView and skips a null view. A
 * failed load is ignored, so the view keeps whatever it showed before.
 */
package com.belrenor.imageview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;

public final class ImageViewBitmapListener implements ImageLoadCallback {
    public final ImageView imageView;

    public ImageViewBitmapListener(ImageView view) {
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
