/*
 * When content is ready, raises event 122 on the screen view and then calls onContentReady.
 */
package com.belrenor.viewhandler;

import com.belrenor.callback.ReadyCallback;
import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class ScreenReadyListener implements ReadyCallback {
    public final BaseScreenATView screenView;

    public ScreenReadyListener(BaseScreenATView screenView) {
        this.screenView = screenView;
    }

    @Override
    public final void onReady() {
        // Event 122 goes out before onContentReady runs, so listeners see readiness before the
        // screen acts on it.
        screenView.notifyInnerAdEvent(122);
        screenView.onContentReady();
    }
}
