/*
 * Puts a loaded bitmap into a SplashEndCardView's image view, but only for the URL this callback
 * was made with.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.SplashEndCardView;

    /**
     * 结束卡片图片加载回调。
     * 监听加载状态并更新SplashEndCardView的图片显示。
     */
    public final class SplashEndCardImageCallback implements ImageLoadCallback {
        public final SplashEndCardView splashEndCardView;
        public final String imageUrl;

        public SplashEndCardImageCallback(SplashEndCardView splashEndCardView, String imageUrl) {
            this.splashEndCardView = splashEndCardView;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onLoadSuccess(String url, Bitmap bitmap) {
            // Results for any other URL are ignored, and TextUtils.equals lets a null URL be
            // compared without throwing. The bitmap is set directly on the calling thread with no
            // post, and a failed load changes nothing.
            if (!TextUtils.equals(url, imageUrl)) {
                return;
            }
            splashEndCardView.imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadFailed(String url) {

        }
    }
