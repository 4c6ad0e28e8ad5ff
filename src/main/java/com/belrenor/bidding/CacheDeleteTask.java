/*
 * Removes one cached video: it deletes the file if present, then, for a non-empty URL, deletes the
 * matching video_res_cache_info rows.
 */
package com.belrenor.bidding;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import com.belrenor.db.AdCacheDatabase;

/**
 * Deletes a cached video file and its database record.
 */
public final class CacheDeleteTask implements Runnable {


    public final MediaCache manager;
    public final VideoCacheInfo info;

    public CacheDeleteTask(MediaCache manager, VideoCacheInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final void run() {
        try {
            File file;
            file = new File(info.filePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable e) {
        }

        AdCacheDatabase cacheDb = manager.dbHelper;
        String url = info.url;
        // A null or empty URL skips the database step, so the record stays even though the file is
        // gone.
        if (!TextUtils.isEmpty(url)) {
            try {
                SQLiteDatabase database;
                // Only opening the database happens under the cacheDb lock; the delete itself runs
                // after the lock is released.
                synchronized (cacheDb) {
                    database = cacheDb.helper.openDatabase();
                }
                database.delete("video_res_cache_info", "video_url=?", new String[]{url});
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }
}
