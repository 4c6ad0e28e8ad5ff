/*
 * Looks up one download record by id in the manager's database and delivers it to the callback as
 * an ad-unit adapter. It delivers null when there is no database or no matching record.
 */
package com.belrenor.download;

import com.belrenor.admodel.DownloadRecord;

public final class QueryTaskRunnable implements Runnable {
    
    public final String taskId;
    public final ResultCallback callback;
    public final DownloadManager manager;

    public QueryTaskRunnable(DownloadManager downloadManager, String taskId, ResultCallback callback) {
        this.manager = downloadManager;
        this.taskId = taskId;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (manager.database != null) {
            DownloadRecord record = manager.database.findById(taskId);
            // The lookup still runs when the callback is null; only delivery is skipped.
            if (callback != null) {
                if (record != null) {
                    callback.onCallback(DownloadManager.toAdapter(manager, record));
                } else {
                    callback.onCallback(null);
                }
            }
        } else {
            if (callback != null) {
                callback.onCallback(null);
            }
        }
    }
}
