/*
 * Shows a loaded bitmap in a MediaATView's image view, but only when the URL equals
 * mediaView.adInfo.appVersion at callback time.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.MediaATView;

    public final class MediaImageCallback implements ImageLoadCallback {
        public final MediaATView mediaView;

        public MediaImageCallback(MediaATView mediaView) {
            this.mediaView = mediaView;
        }

        @Override
        public void onLoadSuccess(String imageURL, Bitmap bitmap) {
            // Other URLs are ignored. The bitmap is set without a post, and failures do nothing.
            if (!TextUtils.equals(mediaView.adInfo.appVersion, imageURL)) {
                return;
            }
            mediaView.imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadFailed(String imageURL) {

        }
    }
