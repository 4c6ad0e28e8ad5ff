/*
 * Puts a loaded image into the guide view's icon. Failures are ignored, so the icon keeps whatever
 * it showed before.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.GuideToClickView;

public final class GuideImageLoadListener implements ImageLoadCallback {
    public final GuideToClickView guideView;

    public GuideImageLoadListener(GuideToClickView guideView) {
        this.guideView = guideView;
    }

    // 加载失败回调，no-op
    @Override
    public final void onLoadFailed(String url) {
    }

    @Override
    public final void onLoadSuccess(String url, Bitmap bitmap) {
        ImageView iconView = guideView.iconView;
        // With no iconView, the loaded bitmap is dropped.
        if (iconView != null) {
            iconView.setImageBitmap(bitmap);
        }
    }
}
