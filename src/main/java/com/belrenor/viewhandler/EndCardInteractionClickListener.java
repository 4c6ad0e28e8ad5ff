/*
 * On click, reports an interaction with arguments 1 and true to the target of the card's listener.
 * This happens only when that listener is an InteractionListener; any other listener, or null,
 * gets nothing.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.SplashEndCardView;

public final class EndCardInteractionClickListener implements View.OnClickListener {
    public final SplashEndCardView view;

    public EndCardInteractionClickListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mListener instanceof InteractionListener) {
            ((InteractionListener) view.mListener).target.handleInteraction(1, true);
        }
    }
}
