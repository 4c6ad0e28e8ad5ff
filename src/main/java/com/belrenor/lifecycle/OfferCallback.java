/*
 * Handles the outcome of an offer step for one click: on success it reports the click on the
 * shared executor through OfferRefreshTask, and on failure it dismisses the owner's ad view when
 * there is one.
 */
package com.belrenor.lifecycle;

import com.belrenor.callback.ResultCallback2;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.view.AdView;

public final class OfferCallback implements ResultCallback2 {
    public final ClickContext clickContext;

    public OfferCallback(ClickContext clickContext) {
        this.clickContext = clickContext;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            TaskExecutor.getInstance().execute(new OfferRefreshTask(this));
            return;
        }
        AdView adView = this.clickContext.owner.adView;
        if (adView != null) {
            adView.dismiss();
        }
    }
}
