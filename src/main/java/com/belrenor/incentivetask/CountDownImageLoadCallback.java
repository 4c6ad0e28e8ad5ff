/*
 * Image-loader callback that puts a loaded bitmap into the countdown view's icon when the bitmap
 * was loaded for the url it was built with.
 */
package com.belrenor.incentivetask;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;

public final class CountDownImageLoadCallback implements ImageLoadCallback {

    public final CountDownSkipIncentiveTaskView view;
    public final String url;

    public CountDownImageLoadCallback(CountDownSkipIncentiveTaskView view, String url) {
        this.view = view;
        this.url = url;
    }

    /**
     * A failed load leaves the icon as it was.
     */
    @Override
    public final void onLoadFailed(String s) {
    }

    @Override
    public final void onLoadSuccess(String s, Bitmap bitmap) {
        // Ignore bitmaps delivered for a different url
        if (TextUtils.equals(s, url)) {
            // The icon view is read when the bitmap arrives, and a null icon is skipped rather
            // than causing an exception.
            ImageView imageView = view.iconView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
