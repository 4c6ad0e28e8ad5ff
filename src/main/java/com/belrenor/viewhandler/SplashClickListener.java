/*
 * Routes clicks on a splash ad view to handleClick, telling CTA taps apart from taps anywhere
 * else.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.BaseSplashATView;

public final class SplashClickListener implements View.OnClickListener {
    public final BaseSplashATView splashView;

    public SplashClickListener(BaseSplashATView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onClick(View clickedView) {
        // The CTA is matched by identity, so only the exact ctaView counts as a CTA tap; with no
        // ctaView every tap goes to area 2.
        if (splashView.ctaView != null && splashView.ctaView == clickedView) {
            splashView.handleClick(1, 1); // 点击CTA
        } else {
            splashView.handleClick(1, 2); // 点击其他区域
        }
    }
}
