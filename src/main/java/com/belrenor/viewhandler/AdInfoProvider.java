/*
 * Supplies the request config and click record for a banner by asking the banner view on every
 * call, so each result reflects the banner at the moment it is requested.
 */
package com.belrenor.viewhandler;

import com.belrenor.click.AdInfoSource;
import com.belrenor.common.AdClickRecord;
import com.belrenor.common.RequestConfig;
import com.belrenor.sdk.basead.ui.SdkBannerATView;

public final class AdInfoProvider implements AdInfoSource {
    public final SdkBannerATView bannerView;

    public AdInfoProvider(SdkBannerATView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final RequestConfig getRequestConfig() {
        return bannerView.createRequestConfig();
    }

    @Override
    public final AdClickRecord getClickRecord() {
        return bannerView.getAdClickRecord();
    }
}
