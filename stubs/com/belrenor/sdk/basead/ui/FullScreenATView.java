// Stand-in for the ad SDK's FullScreenATView (not in the tree): a plain full-screen ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class FullScreenATView extends BaseScreenATView {
    public int backConfig;
    public boolean panelClosing;

    public FullScreenATView(Context context) {
        super(context);
    }

    public void handlePanelEvent(int event, int detail) {
        handleAction(event, detail);
    }
}
