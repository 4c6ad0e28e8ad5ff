/*
 * Receives the bitmap from the BitmapLoadTask that CardImageLoadListener starts and sets it on
 * that listener's round image view. A failed load leaves the image unchanged.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;

import com.belrenor.bitmap.BitmapResultCallback;

public final class BitmapApplyCallback implements BitmapResultCallback {
    public final CardImageLoadListener parent;

    public BitmapApplyCallback(CardImageLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoadSuccess(Bitmap loaded) {
        parent.roundImage.setImageBitmap(loaded);
    }

    @Override
    public final void onLoadFailed() {
    }
}
