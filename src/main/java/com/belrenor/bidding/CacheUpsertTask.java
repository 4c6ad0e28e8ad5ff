/*
 * Writes the download progress of one cached video to the video_res_cache_info table. It updates
 * the row for the URL if one exists and inserts a new row otherwise. Each write is stamped with
 * the current time in milliseconds.
 */
package com.belrenor.bidding;

import android.content.ContentValues;
import android.text.TextUtils;

import com.belrenor.database.VideoCacheDb;

public final class CacheUpsertTask implements Runnable {


    public final MediaCache manager;
    public final String url;
    public final String filePath;
    public final long totalSize;
    public final long downloadSize;
    public final int readyRate;


    public CacheUpsertTask(MediaCache manager, String url, String filePath, long totalSize, long downloadSize, int readyRate) {
        this.manager = manager;
        this.url = url;
        this.filePath = filePath;
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
        this.readyRate = readyRate;
    }

    @Override
    public final void run() {
        VideoCacheDb cacheDb = manager.dbHelper;
        // contains and the write share one synchronized block on the database object, so two
        // upsert tasks for the same new URL cannot both insert.
        synchronized (cacheDb) {
            // A null or empty URL or file path writes nothing.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
                return;
            }
            // Any failure while building or writing the row is swallowed, so run never throws from
            // here.
            try {
                ContentValues values = new ContentValues();
                values.put("video_url", url);
                values.put("file_path", filePath);
                values.put("ready_rate", readyRate);
                values.put("download_size", downloadSize);
                values.put("total_size", totalSize);
                values.put("update_time", System.currentTimeMillis());
                // Update the existing record for this URL, otherwise insert a new one
                if (cacheDb.contains(url)) {
                    cacheDb.getDatabase().update("video_res_cache_info", values, "video_url = ? ", new String[]{url});
                } else {
                    cacheDb.getDatabase().insert("video_res_cache_info", null, values);
                }
            } catch (Throwable e) {
            }
        }
    }

}
