/*
 * Applies a loaded image to a banner's round image view, but only if the image belongs to the
 * banner's current ad.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.SdkBannerATView;
import com.belrenor.sdk.basead.ui.component.RoundImageView;

public final class BannerImageLoadListener implements ImageLoadCallback {
    public final SdkBannerATView bannerView;
    public final RoundImageView imageView;

    public BannerImageLoadListener(SdkBannerATView bannerView, RoundImageView imageView) {
        this.bannerView = bannerView;
        this.imageView = imageView;
    }

    // 加载失败回调，no-op
    @Override
    public final void onLoadFailed(String url) {
    }

    // 校验 url 与 adItem.appVersion 一致后才 setImageBitmap
    @Override
    public final void onLoadSuccess(String url, Bitmap bitmap) {
        // The URL must equal adItem.appVersion, so a late result for an earlier image is dropped;
        // TextUtils.equals also treats two nulls as a match.
        if (TextUtils.equals(bannerView.adItem.appVersion, url)) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
