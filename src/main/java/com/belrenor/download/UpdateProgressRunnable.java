/*
 * Writes a task's current progress into its existing download row, keyed by unique id; a missing
 * row is not created. The existence check and the update run under one lock on the database
 * object, so they are not interleaved with other code that locks the same object.
 */
package com.belrenor.download;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.belrenor.admodel.DownloadRecord;
import com.belrenor.db.DownloadDatabase;

public final class UpdateProgressRunnable implements Runnable {
    
    public final DownloadTask task;
    public final DownloadManager manager;

    public UpdateProgressRunnable(DownloadManager downloadManager, DownloadTask downloadTask) {
        this.manager = downloadManager;
        this.task = downloadTask;
    }

    @Override
    public void run() {
        DownloadDatabase db = manager.database;
        if (db != null) {
            // The record carries only the id and progress, which is all that the existence check
            // and the update use.
            DownloadRecord record = new DownloadRecord();
            record.uniqueId = task.uniqueId;
            record.progress = task.progress;
            synchronized (db) {
                try {
                    SQLiteDatabase database = db.getWritableDb();
                    // only update rows that already exist
                    if (db.exists(record)) {
                        ContentValues values = new ContentValues();
                        values.put("progress", Long.valueOf(record.progress));
                        // Only the progress column changes. For a task with progress 2048, the row
                        // gets progress 2048 and keeps all its other fields.
                        database.update("download_task", values, "unique_id = ?", new String[]{record.uniqueId});
                    }
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
        }
    }
}
