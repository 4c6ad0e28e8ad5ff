/*
 * Reacts to the bubble drop animation becoming ready by reporting event 17, 49 through the
 * animation view's AdConfig. It does nothing when that config is null.
 */
package com.belrenor.imageview;

import com.belrenor.creative.AdConfig;
import com.belrenor.sdk.basead.ui.improveclick.ambience.BubbleDropAnimView;

public final class BubbleDropStartListener implements BubbleDropCallback {
    public final BubbleDropAnimView animView;

    public BubbleDropStartListener(BubbleDropAnimView view) {
        this.animView = view;
    }

    @Override
    public void onReady() {
        AdConfig config = animView.adConfig;
        if (config != null) {
            config.dispatchEvent(17, 49);
        }
    }
}
