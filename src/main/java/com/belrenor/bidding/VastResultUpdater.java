/*
 * Runnable that writes a VAST parse result into the vast_parse_result column of the
 * offer_data_cache row with the given bid id. It writes only when that row exists, returns when
 * the holder has no database, and locks the database like the other offer tasks.
 */
package com.belrenor.bidding;

import android.content.ContentValues;

import com.belrenor.database.StorageFactory;

// Updates the stored VAST parse result for one saved bid.
public final class VastResultUpdater implements Runnable {
    public final OfferDatabaseHolder holder;
    public final String bidId;
    public final String vastResult;

    public VastResultUpdater(OfferDatabaseHolder holder, String bidId, String vastResult) {
        this.holder = holder;
        this.bidId = bidId;
        this.vastResult = vastResult;
    }

    @Override
    public final void run() {
        StorageFactory database = this.holder.database;
        String bidId = this.bidId;
        String vastResult = this.vastResult;
        // This task never creates the database, so it does nothing until another path has set one.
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
                cv.put("vast_parse_result", vastResult);
                // Without an existing row the task returns, so no new row is ever inserted.
                if (!database.hasOffer(bidId)) {
                    vastResult.length();
                    return;
                }
                // A null result throws here and skips the update.
                vastResult.length();
                // Only the vast_parse_result column changes; other columns of the row keep their
                // values.
                database.getWritableDatabase().update("offer_data_cache", cv, "bid_id = ? ", new String[]{bidId});
            } catch (Exception ignored) {
            }
        }
    }
}
