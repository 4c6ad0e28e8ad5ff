/*
 * Shows a round image view once its bitmap is ready. On failure nothing changes, so the view keeps
 * its current visibility.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.view.View;

import com.belrenor.bitmap.BitmapResultCallback;
import com.belrenor.sdk.basead.ui.component.RoundImageView;

public final class RoundImageLoadCallback implements BitmapResultCallback {
    public final RoundImageView imageView;

    public RoundImageLoadCallback(RoundImageView imageView) {
        this.imageView = imageView;
    }

    // 失败回调，no-op
    @Override
    public final void onLoadFailed() {
    }

    // 成功回调：显示并设置图片
    @Override
    public final void onLoadSuccess(Bitmap bitmap) {
        // Visibility is set before the bitmap, so the view becomes visible in the same call that
        // receives the image.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }
}
