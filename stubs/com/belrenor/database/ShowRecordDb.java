// Stand-in for the ad SDK's ShowRecordDb (not in the tree): the offer show-record table.
package com.belrenor.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ShowRecordDb {
    public static volatile ShowRecordDb instance;
    public final StorageProvider storage;

    public ShowRecordDb(StorageProvider storage) {
        this.storage = storage;
    }

    public SQLiteDatabase getReadableDatabase() {
        return storage.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return storage.getWritableDatabase();
    }

    /** The cursor's rows, each as its column values. */
    public ArrayList<ContentValues> readRecords(Cursor cursor) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        return rows;
    }
}
