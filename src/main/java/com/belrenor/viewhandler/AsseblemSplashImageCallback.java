/*
 * Shows a loaded bitmap in an AsseblemSplashATView's image view.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;

    /**
     * 广告介质图片加载回调。
     * 监听广告介质图片加载状态并更新AsseblemSplashATView的图片显示。
     */
    public final class AsseblemSplashImageCallback implements ImageLoadCallback {
        public final AsseblemSplashATView asseblemView;

        public AsseblemSplashImageCallback(AsseblemSplashATView asseblemView) {
            this.asseblemView = asseblemView;
        }

        @Override
        public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
            // The URL is matched against adInfo.appVersion, read at callback time, rather than
            // against a URL stored in this callback, and any other URL is ignored. The bitmap is
            // set on the calling thread, and failures are ignored.
            if (!TextUtils.equals(imageUrl, asseblemView.adInfo.appVersion)) {
                return;
            }
            asseblemView.imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadFailed(String imageUrl) {

        }
    }
