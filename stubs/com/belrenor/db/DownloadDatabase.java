// Stand-in for the ad SDK's DownloadDatabase (not in the tree): the download-task table over the SDK's SQLite file.
package com.belrenor.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrenor.admodel.DownloadRecord;
import com.belrenor.database.StorageProvider;

import java.util.ArrayList;

public class DownloadDatabase extends AdCacheDatabase {
    public DownloadDatabase(StorageProvider helper) {
        super(helper);
    }

    public static DownloadRecord fromCursor(Cursor c) {
        DownloadRecord r = new DownloadRecord();
        r.uniqueId = c.getString(c.getColumnIndexOrThrow("unique_id"));
        r.adId = c.getString(c.getColumnIndexOrThrow("ad_id"));
        r.appId = c.getString(c.getColumnIndexOrThrow("app_id"));
        r.offerId = c.getString(c.getColumnIndexOrThrow("offer_id"));
        r.offerName = c.getString(c.getColumnIndexOrThrow("offer_name"));
        r.unitId = c.getString(c.getColumnIndexOrThrow("unit_id"));
        r.slotId = c.getString(c.getColumnIndexOrThrow("slot_id"));
        r.packageName = c.getString(c.getColumnIndexOrThrow("package_name"));
        r.filePath = c.getString(c.getColumnIndexOrThrow("file_path"));
        r.action = c.getString(c.getColumnIndexOrThrow("offer_action"));
        r.status = c.getInt(c.getColumnIndexOrThrow("status"));
        r.progress = c.getLong(c.getColumnIndexOrThrow("progress"));
        r.splitCount = c.getInt(c.getColumnIndexOrThrow("split_count"));
        r.endTimestamp = c.getLong(c.getColumnIndexOrThrow("download_end_timestamp"));
        r.uploadInstalled = c.getInt(c.getColumnIndexOrThrow("is_upload_installed_agentevent"));
        return r;
    }

    public ArrayList<DownloadRecord> getAllRecords() {
        ArrayList<DownloadRecord> records = new ArrayList<>();
        try (Cursor c = getReadableDb().query("download_task", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                records.add(fromCursor(c));
            }
        }
        return records;
    }

    public DownloadRecord findById(String uniqueId) {
        try (Cursor c = getReadableDb().query("download_task", null, "unique_id = ?", new String[]{uniqueId}, null, null, null)) {
            return c.moveToFirst() ? fromCursor(c) : null;
        }
    }

    public boolean exists(DownloadRecord record) {
        return findById(record.uniqueId) != null;
    }

    public void clearRecords() {
        getWritableDb().delete("download_task", null, null);
    }

    public void save(DownloadRecord r) {
        ContentValues v = new ContentValues();
        v.put("unique_id", r.uniqueId);
        v.put("ad_id", r.adId);
        v.put("app_id", r.appId);
        v.put("offer_id", r.offerId);
        v.put("offer_name", r.offerName);
        v.put("unit_id", r.unitId);
        v.put("slot_id", r.slotId);
        v.put("package_name", r.packageName);
        v.put("file_path", r.filePath);
        v.put("offer_action", r.action);
        v.put("status", r.status);
        v.put("progress", r.progress);
        v.put("split_count", r.splitCount);
        v.put("download_end_timestamp", r.endTimestamp);
        v.put("is_upload_installed_agentevent", r.uploadInstalled);
        getWritableDb().insertWithOnConflict("download_task", null, v, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }
}
