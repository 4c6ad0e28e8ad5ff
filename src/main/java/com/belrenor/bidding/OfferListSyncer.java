/*
 * Runnable that, under the registry's lock, refreshes the registry and reads its saved offers. It
 * hands each offer to a BidTokenListener kept per placement id, and creates a listener the first
 * time a placement appears.
 */
package com.belrenor.bidding;

import android.text.TextUtils;

import java.util.ArrayList;

// loads all saved offers and passes each one to the tracker of its placement.
public final class OfferListSyncer implements Runnable {
    public final BidTokenRegistry source;

    public OfferListSyncer(BidTokenRegistry source) {
        this.source = source;
    }

    @Override
    public final void run() {
        // Holding the registry lock keeps the refresh, the read and the tracker map changes
        // together against other code using that lock.
        synchronized (this.source.lock) {
            this.source.refresh();
            ArrayList offers = this.source.offerStore.getOffers();
            // A null offer list ends the task with no listener touched.
            if (offers == null) {
                return;
            }
            for (int i = 0; i < offers.size(); i++) {
                AdxOfferTrackingRecord record = (AdxOfferTrackingRecord) offers.get(i);
                String placementId = TextUtils.isEmpty(record.placementId) ? "" : record.placementId;
                // Records with a null or empty placement id are skipped.
                if (!TextUtils.isEmpty(placementId)) {
                    BidTokenListener checker = (BidTokenListener) this.source.trackers.get(placementId);
                    // Two records for placement "p1" share one listener, created for the first of
                    // them.
                    if (checker == null) {
                        checker = new BidTokenListener();
                        this.source.trackers.put(placementId, checker);
                    }
                    checker.handle(record);
                }
            }
        }
    }
}
