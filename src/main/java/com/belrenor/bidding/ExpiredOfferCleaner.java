/*
 * Runnable that deletes rows of offer_data_cache whose out_date_timestamp is earlier than the
 * current time. It uses the holder's shared database and creates one from the FeatureFlags context
 * when the holder has none.
 */
package com.belrenor.bidding;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.StorageFactory;
import com.belrenor.database.StorageProvider;
import com.belrenor.report.ReportSender;

// Deletes saved offers whose out-of-date timestamp has passed.
public final class ExpiredOfferCleaner implements Runnable {
    public final OfferDatabaseHolder holder;

    public ExpiredOfferCleaner(OfferDatabaseHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (this.holder.database == null) {
            this.holder.database = StorageFactory.create(StorageProvider.of(FeatureFlags.get().context));
        }
        StorageFactory db = this.holder.database;
        // Locking the shared database object orders this delete with the other offer tasks that
        // lock the same object.
        synchronized (db) {
            try {
                // Strictly less than now: with now at 1000, a row stamped 999 is removed and one
                // stamped 1000 stays.
                db.getWritableDatabase().delete("offer_data_cache", "out_date_timestamp < ? ", new String[]{String.valueOf(System.currentTimeMillis())});
            } catch (Throwable error) {
                // Failures are reported and not rethrown.
                ReportSender.report("Error_SQL_DELETE", error.getMessage(), FeatureFlags.get().getAppKey(), "");
            }
        }
    }
}
