/*
 * Runs on the executor and reports the click held in its callback's ClickContext, passing that
 * context's owner and target to ClickReporter.
 */
package com.belrenor.lifecycle;

public final class OfferRefreshTask implements Runnable {
    public final OfferCallback callback;

    public OfferRefreshTask(OfferCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ClickContext clickContext = this.callback.clickContext;
        ClickReporter.report(clickContext.owner, clickContext.target);
    }
}
