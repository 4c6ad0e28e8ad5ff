/*
 * Implements ImageLoadCallback with success and failure handlers that do nothing, so an image
 * request can run and its result is dropped.
 */
package com.belrenor.preload;

import android.graphics.Bitmap;

import com.belrenor.imageloader.ImageLoadCallback;

public final class EmptyImageListener implements ImageLoadCallback {
    @Override 
    public final void onLoadSuccess(String str, Bitmap bitmap) {
    }

    @Override 
    public final void onLoadFailed(String str) {
    }
}
