package com.belrenor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belrenor.pacing.PacingRecord;

/**
 * Writes offers' pacing records to the my_offer_cap_pacing table, one row per offer.
 */
public final class PacingDatabaseManager {
    public static volatile PacingDatabaseManager instance;

    public final Context context;

    public PacingDatabaseManager(Context context) {
        this.context = context;
    }

    public synchronized void savePacingRecord(PacingRecord record) {
        ContentValues values = new ContentValues();
        values.put("offer_id", record.offerId);
        values.put("show_num", record.showNum);
        values.put("show_time", record.showTime);
        values.put("record_date", record.recordDate);
        values.put("offer_cap", record.offerCap);
        values.put("offer_pacing", record.offerPacing);
        DatabaseHelper.getInstance(context).getWritableDatabase()
                .insertWithOnConflict("my_offer_cap_pacing", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
