package com.belrenor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database: the my_offer_cap_pacing table holds one row per offer with its shows on
 * record_date, the time of its last show, its cap and its pacing.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static volatile DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "sdm_offer_cap.db", null, 1);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS my_offer_cap_pacing (offer_id TEXT PRIMARY KEY, show_num INTEGER,"
                + " show_time INTEGER, record_date TEXT, offer_cap INTEGER, offer_pacing INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
