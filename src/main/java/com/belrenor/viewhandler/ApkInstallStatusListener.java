/*
 * Reacts to install-status changes for an ad's download flow. Every change relabels the CTA button
 * with the status text, tracks that text, and raises event 121. Statuses 2, 4 and 5 then each
 * raise one more event on the same ad view.
 */
package com.belrenor.viewhandler;

import android.util.Log;

import com.belrenor.admodel.AdItem;
import com.belrenor.callback.InstallStatusListener;
import com.belrenor.sdk.basead.ui.BaseATView;
import com.belrenor.sdk.basead.ui.component.CTAButtonLayout;

import java.util.HashMap;

public final class ApkInstallStatusListener extends InstallStatusListener {
    public final BaseATView adView;
    public final AdItem adInfo;

    /**
     * The item goes to the InstallStatusListener constructor, while adInfo is kept here for the
     * status 2 log line.
     */
    public ApkInstallStatusListener(BaseATView adView, AdItem item, AdItem adInfo) {
        super(item);
        this.adView = adView;
        this.adInfo = adInfo;
    }

    @Override
    public final void onStatusChanged(int statusCode, String status) {
        // Update CTA button text
        if (adView.ctaView != null && adView.ctaView instanceof CTAButtonLayout) {
            ((CTAButtonLayout) adView.ctaView).setMajorCTAText(status);
        }

        // Track CTA text change event
        if (adView.eventTracker != null) {
            HashMap params = new HashMap();
            params.put("cta_text", status);
            adView.eventTracker.track(params);
        }

        // Raised on every status change, ahead of any status-specific event.
        adView.notifyInnerAdEvent(121);

        // Any status other than 2, 4 or 5 stops after event 121.
        switch (statusCode) {
            case 2:
                String pkg = adInfo.vendorName;
                // A null vendorName is logged as an empty string.
                Log.i(adView.logTag, "安装完成监听 onStatusChanged(APK下载链路) pkg=" +
                    (pkg == null ? "" : pkg) + " link_type=" + adInfo.displayMode + " -> notifyInnerAdEvent APK_INSTALL");
                adView.notifyInnerAdEvent(128);
                break;
            case 4:
                adView.notifyInnerAdEvent(126);
                break;
            case 5:
                adView.notifyInnerAdEvent(127);
                break;
        }
    }
}
