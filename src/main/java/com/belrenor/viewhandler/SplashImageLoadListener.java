/*
 * Puts a loaded splash image on the view's splashImage when the load key equals the ad item's
 * display label, hiding the placeholder first if there is one. Loads for other keys, and failed
 * loads, leave the view unchanged.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;

public final class SplashImageLoadListener implements ImageLoadCallback {
    public final BaseSdkSplashATView view;

    public SplashImageLoadListener(BaseSdkSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onLoadSuccess(String key, Bitmap loaded) {
        if (TextUtils.equals(key, view.adItem.displayLabel)) {
            // A missing placeholder does not stop the image from being set.
            if (view.placeholder != null) {
                view.placeholder.setVisibility(View.GONE);
            }
            view.splashImage.setImageBitmap(loaded);
        }
    }

    @Override
    public final void onLoadFailed(String key) {

    }
}
