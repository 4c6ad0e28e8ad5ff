/*
 * Runnable that deletes rows of dsp_offer_show_record whose create_time is more than 86400000 ms,
 * one day, before now.
 */
package com.belrenor.bidding;

import android.database.sqlite.SQLiteDatabase;

import com.belrenor.database.ShowRecordDb;

// Deletes show records older than one day.
public final class ShowRecordCleaner implements Runnable {
    public final ConversionManager owner;

    public ShowRecordCleaner(ConversionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ShowRecordDb dao = this.owner.showRecordDao;
        try {
            // With now at 100000000 the selection becomes "create_time < 13600000".
            String selection = "create_time < " + (System.currentTimeMillis() - 86400000L);
            SQLiteDatabase writableDatabase;
            // The lock is held only while fetching the database; the delete itself runs outside
            // it.
            synchronized (dao) {
                writableDatabase = dao.storage.getWritableDatabase();
            }
            if (writableDatabase != null) {
                dao.getWritableDatabase().delete("dsp_offer_show_record", selection, null);
            }
        } catch (Exception ignored) {
        }
    }
}
