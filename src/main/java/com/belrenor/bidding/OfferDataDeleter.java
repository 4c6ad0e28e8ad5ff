/*
 * Runnable that deletes every row of offer_data_cache with the given bid id. It uses the holder's
 * shared database, or first creates one from the supplied context. The delete runs while holding
 * the same lock as the other offer tasks.
 */
package com.belrenor.bidding;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.StorageFactory;
import com.belrenor.database.StorageProvider;
import com.belrenor.report.ReportSender;

// Deletes the saved offers with one bid id.
public final class OfferDataDeleter implements Runnable {
    public final OfferDatabaseHolder holder;
    public final Context context;
    public final String bidId;

    public OfferDataDeleter(OfferDatabaseHolder holder, Context context, String bidId) {
        this.holder = holder;
        this.context = context;
        this.bidId = bidId;
    }

    @Override
    public final void run() {
        if (this.holder.database == null) {
            // Built from the application context of the context given here, not from FeatureFlags.
            this.holder.database = StorageFactory.create(StorageProvider.of(this.context.getApplicationContext()));
        }
        StorageFactory database = this.holder.database;
        String bidId = this.bidId;
        synchronized (database) {
            try {
                // A null or empty bid id deletes nothing and reports nothing.
                if (!TextUtils.isEmpty(bidId)) {
                    database.getWritableDatabase().delete("offer_data_cache", "bid_id = ? ", new String[]{bidId});
                }
            } catch (Throwable error) {
                // Any failure, including an unavailable database, is only reported.
                ReportSender.report("Error_SQL_DELETE", error.getMessage(), FeatureFlags.get().getAppKey(), "");
            }
        }
    }
}
