/*
 * Persists a pacing record off the caller's thread by first deleting every my_offer_cap_pacing row
 * whose record_date differs from this record's date, then saving the record through the database
 * manager. Because only rows matching the record's date survive, a record stamped on an older day
 * would remove the current day's rows.
 */
package com.belrenor.offercap;

import android.content.Context;

import com.belrenor.db.DatabaseHelper;
import com.belrenor.db.PacingDatabaseManager;
import com.belrenor.pacing.PacingRecord;

public final class PacingClearTask implements Runnable {
    public final PacingCache owner;
    public final PacingRecord record;

    public PacingClearTask(PacingCache pacingCache, PacingRecord pacingRecord) {
        owner = pacingCache;
        record = pacingRecord;
    }

    @Override
    public final void run() {
        Context context = owner.context;
        if (PacingDatabaseManager.instance == null) {
            PacingDatabaseManager.instance = new PacingDatabaseManager(context);
        }
        PacingDatabaseManager manager = PacingDatabaseManager.instance;
        String recordDate = record.recordDate;

        // Drops every stored record that does not belong to the record's day
        synchronized (manager) {
            try {
                // Exceptions from opening the database or from the delete are swallowed, so the
                // save below still runs.
                if (DatabaseHelper.getInstance(manager.context).getWritableDatabase() != null) {
                    DatabaseHelper.getInstance(manager.context).getWritableDatabase()
                            .delete("my_offer_cap_pacing", "record_date != ?",
                                    new String[]{String.valueOf(recordDate)});
                }
            } catch (Exception ignored) {
            }
        }

        Context saveContext = owner.context;
        if (PacingDatabaseManager.instance == null) {
            PacingDatabaseManager.instance = new PacingDatabaseManager(saveContext);
        }
        // The save runs outside the manager lock taken for the delete.
        PacingDatabaseManager.instance.savePacingRecord(record);
    }
}
