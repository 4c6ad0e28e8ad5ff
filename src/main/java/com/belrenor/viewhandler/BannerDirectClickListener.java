/*
 * Reports every click on a banner as click type 3 through handleClick, whichever child view was
 * tapped.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.BaseBannerATView;
import com.belrenor.sdk.basead.ui.SdkBannerATView;

public final class BannerDirectClickListener implements View.OnClickListener {
    public final SdkBannerATView bannerView;

    public BannerDirectClickListener(SdkBannerATView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void onClick(View clickedView) {
        BaseBannerATView banner = bannerView;
        int style = SdkBannerATView.BANNER_STYLE;
        // Unlike BannerClickListener, this ignores the clicked view, so CTA taps and other taps
        // report the same code.
        banner.handleClick(1, 3);
    }
}
