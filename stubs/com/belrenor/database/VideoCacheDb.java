// Stand-in for the ad SDK's VideoCacheDb (not in the tree): the video cache table: a cached video's url, file, size and readiness.
package com.belrenor.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrenor.bidding.VideoCacheInfo;
import com.belrenor.db.AdCacheDatabase;

import java.util.ArrayList;

public class VideoCacheDb extends AdCacheDatabase {
    public static volatile VideoCacheDb instance;

    public VideoCacheDb(StorageProvider provider) {
        super(provider);
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDb();
    }

    public boolean contains(String url) {
        return getCacheInfo(url) != null;
    }

    public VideoCacheInfo getCacheInfo(String url) {
        try (Cursor c = getReadableDb().query("video_res_cache_info", null, "video_url = ?", new String[]{url}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    public ArrayList<VideoCacheInfo> getAllInfos() {
        ArrayList<VideoCacheInfo> infos = new ArrayList<>();
        try (Cursor c = getReadableDb().query("video_res_cache_info", null, null, null, null, null, "update_time")) {
            while (c.moveToNext()) {
                infos.add(read(c));
            }
        }
        return infos;
    }

    public long getTotalSize() {
        try (Cursor c = getReadableDb().rawQuery("SELECT SUM(total_size) FROM video_res_cache_info", null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    public void updateAccessTime(String url) {
        ContentValues values = new ContentValues();
        values.put("update_time", System.currentTimeMillis());
        getDatabase().update("video_res_cache_info", values, "video_url = ?", new String[]{url});
    }

    private static VideoCacheInfo read(Cursor c) {
        VideoCacheInfo info = new VideoCacheInfo();
        info.url = c.getString(c.getColumnIndexOrThrow("video_url"));
        info.filePath = c.getString(c.getColumnIndexOrThrow("file_path"));
        info.readyRate = c.getInt(c.getColumnIndexOrThrow("ready_rate"));
        info.downloadSize = c.getLong(c.getColumnIndexOrThrow("download_size"));
        info.totalSize = c.getLong(c.getColumnIndexOrThrow("total_size"));
        return info;
    }
}
