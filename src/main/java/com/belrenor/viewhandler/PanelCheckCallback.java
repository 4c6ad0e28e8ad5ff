/*
 * Answers the ready check by asking the panel's action listener to handle a back press and
 * returning its answer. Without a listener it reports not ready.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.PanelView;

public final class PanelCheckCallback implements ReadyCondition {
    public final PanelView view;

    public PanelCheckCallback(PanelView view) {
        this.view = view;
    }

    @Override
    public final boolean isReady() {
        PanelActionListener listener = view.actionListener;
        if (listener != null) {
            return listener.handleBack();
        }
        return false;
    }
}
