/*
 * Runnable that replaces the offer_data column of the offer_data_cache row with the given bid id,
 * and only when that row already exists. Unlike the deleter, it never creates the database. It
 * simply returns when the holder has none.
 */
package com.belrenor.bidding;

import android.content.ContentValues;

import com.belrenor.database.StorageFactory;

// Updates the cached offer data of one saved bid.
public final class OfferDataUpdater implements Runnable {
    public final OfferDatabaseHolder holder;
    public final String offerData;
    public final String bidId;

    /**
     * The second and third arguments are not kept.
     */
    public OfferDataUpdater(OfferDatabaseHolder holder, String unusedFirst, String unusedSecond, String bidId, String offerData) {
        this.holder = holder;
        this.bidId = bidId;
        this.offerData = offerData;
    }

    @Override
    public final void run() {
        StorageFactory database = this.holder.database;
        String bidId = this.bidId;
        String offerData = this.offerData;
        if (database == null) {
            return;
        }
        synchronized (database) {
            // A null writable database ends the task with nothing written.
            if (database.getWritableDatabase() == null) {
                return;
            }
            try {
                ContentValues cv = new ContentValues();
                cv.put("offer_data", offerData);
                // Because of this check the task only updates and never inserts a row.
                if (!database.hasOffer(bidId)) {
                    return;
                }
                // Exceptions from here are swallowed without a report.
                database.getWritableDatabase().update("offer_data_cache", cv, "bid_id = ? ", new String[]{bidId});
            } catch (Exception ignored) {
            }
        }
    }
}
