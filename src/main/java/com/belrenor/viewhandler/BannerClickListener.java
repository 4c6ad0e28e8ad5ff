/*
 * Splits banner clicks into CTA taps, reported as handleClick(1, 1), and taps anywhere else,
 * reported as handleClick(1, 2).
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.SdkBannerATView;

public final class BannerClickListener implements View.OnClickListener {
    public final SdkBannerATView bannerView;

    public BannerClickListener(SdkBannerATView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void onClick(View clickedView) {
        // The CTA is matched by identity; when the banner has no ctaView, every tap falls to the
        // other-area branch.
        if (bannerView.ctaView != null && bannerView.ctaView == clickedView) {
            int style = SdkBannerATView.BANNER_STYLE;
            bannerView.handleClick(1, 1); // 点击CTA
        } else {
            int style = SdkBannerATView.BANNER_STYLE;
            bannerView.handleClick(1, 2); // 点击其他区域
        }
    }
}
