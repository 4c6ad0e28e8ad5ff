/*
 * Click handler for the splash end card that sends event 22 to the card's listener. Which clicks
 * count depends on the settings' endMode.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.admodel.AdSettings;
import com.belrenor.sdk.basead.ui.SplashEndCardView;

public final class EndCardClickListener implements View.OnClickListener {
    public final SplashEndCardView view;

    public EndCardClickListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        AdSettings s = view.settings;
        if (s == null) return;
        // With endMode 0, a click on any view this listener is attached to fires the event. Any
        // other mode fires only for the CTA layout, and a null ctaLayout blocks it. Null settings
        // drop the click.
        if (s.endMode == 0) {
            if (view.mListener != null) {
                view.mListener.onEvent(22);
            }
        } else if (view.ctaLayout != null && v == view.ctaLayout) {
            if (view.mListener != null) {
                view.mListener.onEvent(22);
            }
        }
    }
}
