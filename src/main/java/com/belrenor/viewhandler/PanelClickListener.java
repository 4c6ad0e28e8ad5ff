/*
 * Maps clicks in a panel to action type 1 on the panel's action listener. The detail code is
 * chosen by which view was clicked and by the settings' endMode. Null settings, or a null
 * listener, drop the click.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.admodel.AdSettings;
import com.belrenor.sdk.basead.ui.BaseShakeView;
import com.belrenor.sdk.basead.ui.PanelView;

public final class PanelClickListener implements View.OnClickListener {
    public final PanelView panelView;

    public PanelClickListener(PanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public final void onClick(View v) {
        AdSettings s = panelView.settings;
        if (s == null) {
            return;
        }
        // In endMode 1 only the confirm view reacts, with detail 1; clicks on any other view are
        // ignored.
        if (s.endMode == 1) {
            if (v == panelView.confirmView) {
                PanelActionListener listener = panelView.actionListener;
                if (listener != null) {
                    listener.handleAction(1, 1);
                }
            }
        } else {
            // In every other mode the confirm view gives detail 1, the shake view gives 11, and
            // any other clicked view gives 2.
            PanelActionListener listener = panelView.actionListener;
            if (listener == null) return;
            if (v == panelView.confirmView) {
                listener.handleAction(1, 1);
                return;
            }
            BaseShakeView shakeView = panelView.shakeView;
            if (shakeView != null && v == shakeView) {
                listener.handleAction(1, 11);
                return;
            }
            listener.handleAction(1, 2);
        }
    }
}
