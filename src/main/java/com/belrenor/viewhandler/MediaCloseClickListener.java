/*
 * Close-button handler for a media ad view. It reaches the ad's close listener through the view's
 * media holder and calls onAdClosed. Nothing happens when the holder or the close listener is
 * null.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.ads2.AdCloseListener;
import com.belrenor.media.MediaAdHolder;
import com.belrenor.media.MediaAdWrapper;
import com.belrenor.sdk.basead.ui.BaseMediaATView;

public final class MediaCloseClickListener implements View.OnClickListener {
    public final BaseMediaATView view;

    public MediaCloseClickListener(BaseMediaATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        MediaAdHolder holder = view.mediaHolder;
        if (holder == null) return;
        // Precondition: the holder must be a MediaAdWrapper, since any other MediaAdHolder type
        // makes this cast throw ClassCastException.
        AdCloseListener listener = ((MediaAdWrapper) holder).ad.closeListener;
        if (listener != null) listener.onAdClosed();
    }
}
