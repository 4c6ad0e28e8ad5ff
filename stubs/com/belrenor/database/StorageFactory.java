// Stand-in for the ad SDK's StorageFactory (not in the tree): the offer cache table over the SDK's SQLite file.
package com.belrenor.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class StorageFactory {
    private final StorageProvider provider;

    public StorageFactory(StorageProvider provider) {
        this.provider = provider;
    }

    public static StorageFactory create(StorageProvider provider) {
        return new StorageFactory(provider);
    }

    public SQLiteDatabase getWritableDatabase() {
        return provider.getWritableDatabase();
    }

    public boolean hasOffer(String bidId) {
        try (Cursor c = provider.getReadableDatabase().query("offer_data_cache", null, "bid_id = ?", new String[]{bidId}, null, null, null)) {
            return c.moveToFirst();
        }
    }
}
