/*
 * Shows a loaded bitmap as the background of the media view reached through the holder's media
 * callback, and makes that background visible. A failed load leaves the background as it was.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.view.View;

import com.belrenor.bitmap.BitmapResultCallback;

public final class SplashImageCallback implements BitmapResultCallback {
    public final ImageHolder holder;

    public SplashImageCallback(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadSuccess(Bitmap loaded) {
        holder.mediaCallback.simpleMediaView.backgroundView.setImageBitmap(loaded);
        holder.mediaCallback.simpleMediaView.backgroundView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed() {
    }
}
