/*
 * Turns any ad event into a click on its screen view.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class ScreenStateListener implements AdEventListener {
    public final BaseScreenATView screenView;

    public ScreenStateListener(BaseScreenATView screenView) {
        this.screenView = screenView;
    }

    @Override
    public final void onEvent(int stateCode) {
        String TAG = BaseScreenATView.TAG;
        // The stateCode is ignored; every event becomes a click, coded 7 in video mode and 3
        // otherwise.
        screenView.handleClick(1, screenView.videoMode ? 7 : 3);
    }
}
