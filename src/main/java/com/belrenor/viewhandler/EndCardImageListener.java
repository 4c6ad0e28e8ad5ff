/*
 * Puts a loaded end-card image onto the card's endImage view without checking the key, so any
 * successful load sent here replaces the image. A null bitmap or a failed load keeps the current
 * image.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.SplashEndCardView;

public final class EndCardImageListener implements ImageLoadCallback {
    public final SplashEndCardView view;

    public EndCardImageListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onLoadSuccess(String key, Bitmap loaded) {
        if (loaded != null) {
            view.endImage.setImageBitmap(loaded);
        }
    }

    @Override
    public final void onLoadFailed(String key) {
    }
}
