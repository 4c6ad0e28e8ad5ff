/*
 * Relays load, prepare and failure events from the ad loader to a reporting listener. Before
 * passing on a load, it stores details about the loaded ad in the shared base ad's extras map. The
 * base ad's model, config and request must already be set when onAdLoaded runs.
 */
package com.belrenor.ads;

import com.belrenor.ads2.AdEventListener;
import com.belrenor.error.OfferError;
import com.belrenor.record.ReportData;
import com.belrenor.lifecycle.ClickTargetChecks;
import com.belrenor.reporting.ReportingListener;

public final class AdEventForwarder implements AdEventListener {
    public final BaseAd base;
    public final AdEventListener listener;

    public AdEventForwarder(BaseAd base, ReportingListener listener) {
        this.base = base;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() {
        // When the extras map is null, nothing is stored, but the listener still gets the event.
        // The material type is stored whenever extras exist. The six ad fields are copied under
        // the sdm_ad_* keys only when an ad model and a tracking-enabled config are both present.
        if (base.extras != null) {
            base.extras.put("cached_ad_material_type",
                    ClickTargetChecks.resolveMaterialType(base.adModel, base.request));
            if (base.adModel != null) {
                ReportData adConfig = base.config;
                if (adConfig != null && adConfig.trackingEnabled) {
                    base.extras.put("sdm_ad_title", base.adModel.appName);
                    base.extras.put("sdm_ad_desc", base.adModel.appPackage);
                    base.extras.put("sdm_ad_image_url", base.adModel.imageUrl);
                    base.extras.put("sdm_ad_video_url", base.adModel.bidToken);
                    base.extras.put("sdm_ad_click_url", base.adModel.sourceName);
                    base.extras.put("sdm_ad_package_name", base.adModel.vendorName);
                }
            }
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdPrepared() {
        if (listener != null) {
            listener.onAdPrepared();
        }
    }

    @Override
    public final void onAdFailed(OfferError adError) {
        if (listener != null) {
            listener.onAdFailed(adError);
        }
    }
}
