/*
 * Handles taps on the splash skip button. The tap is ignored while a forced keep period is
 * running. Otherwise it may report event 59 and then closes the splash ad.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.admodel.AdFailureInfo;
import com.belrenor.admodel.AdSettings;
import com.belrenor.admodel.AdTypeUtil;
import com.belrenor.report.ReportSender;
import com.belrenor.sdk.basead.ui.BaseSplashATView;

public final class SplashSkipClickListener implements View.OnClickListener {
    public final BaseSplashATView splashView;

    public SplashSkipClickListener(BaseSplashATView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onClick(View v) {
        // 如果 keepCount != 0 并且倒计时未结束，则直接 return（不执行关闭）
        AdSettings settings = splashView.adPlacement.appId;
        // A skip counts only once the countdown has finished or keepCount is 0; for example,
        // keepCount 3 with countdownFinished false returns without closing.
        if (settings.keepCount != 0 && !splashView.countdownFinished) {
            return;
        }
        
        int splashStyle = BaseSplashATView.SPLASH_STYLE;
        // Event 59 is sent only when there is an adItem and a trackingConfig, and that config's
        // timestamp matches type 1 or 2 through AdTypeUtil.
        if (splashView.adItem != null) {
            AdFailureInfo trackingInfo = settings.trackingConfig;
            if (trackingInfo != null) {
                long optimized = trackingInfo.timestamp;
                if (AdTypeUtil.matchesType(1, optimized) || AdTypeUtil.matchesType(2, optimized)) {
                    ReportSender.report(
                        1, 59,
                        splashView.adPlacement,
                        splashView.adItem,
                        null,
                        false
                    );
                }
            }
        }
        
        // Reached on every accepted tap, whether or not the report was sent.
        splashView.closeAd(1, true);
    }
}
