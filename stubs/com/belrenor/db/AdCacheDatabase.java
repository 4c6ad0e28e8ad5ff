// Stand-in for the ad SDK's AdCacheDatabase (not in the tree): a table over the SDK's SQLite file.
package com.belrenor.db;

import android.database.sqlite.SQLiteDatabase;

import com.belrenor.database.StorageProvider;

public class AdCacheDatabase {
    public final StorageProvider helper;

    public AdCacheDatabase(StorageProvider helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getReadableDb() {
        return helper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDb() {
        return helper.getWritableDatabase();
    }
}
