/*
 * Relays panel progress events to the panel's action listener as handleAction(eventType, reason).
 * The listener is read at each event, so a replaced listener receives later events and a null one
 * drops them.
 */
package com.belrenor.viewhandler;

import com.belrenor.panel.PanelEventListener;
import com.belrenor.sdk.basead.ui.PanelView;

public final class PanelCallback implements PanelEventListener {
    public final PanelView view;

    public PanelCallback(PanelView view) {
        this.view = view;
    }

    @Override
    public final void onProgress(int eventType, int reason) {
        PanelActionListener listener = view.actionListener;
        if (listener != null) {
            listener.handleAction(eventType, reason);
        }
    }
}
