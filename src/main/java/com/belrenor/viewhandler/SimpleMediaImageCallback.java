/*
 * Accepts a loaded image for a SimpleMediaATView only when its URL matches the one requested. It
 * then posts an ImageHolder to the view, so the image is displayed on the UI thread.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.SimpleMediaATView;

    /**
     * 广告介质图片加载回调。
     * 监听广告介质图片加载状态并更新SimpleMediaATView的图片显示。
     */
    public final class SimpleMediaImageCallback implements ImageLoadCallback {
        public final SimpleMediaATView simpleMediaView;
        public final String imageUrl;

        public SimpleMediaImageCallback(SimpleMediaATView simpleMediaView, String imageUrl) {
            this.simpleMediaView = simpleMediaView;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
            // Results for mismatched URLs are dropped, and a failed load leaves the view
            // untouched.
            if (!TextUtils.equals(imageUrl, this.imageUrl)) {
                return;
            }
            simpleMediaView.post(new ImageHolder(this, bitmap));
        }

        @Override
        public void onLoadFailed(String imageUrl) {

        }
    }
