/*
 * Persists a download task's current state by converting it to a record through the manager and
 * saving it. Without a database it does nothing.
 */
package com.belrenor.download;

import com.belrenor.admodel.DownloadRecord;

public final class NotifyRunnable implements Runnable {
    
    public final DownloadTask task;
    public final DownloadManager manager;

    public NotifyRunnable(DownloadManager downloadManager, DownloadTask task) {
        manager = downloadManager;
        this.task = task;
    }

    @Override
    public void run() {
        if (manager.database != null) {
            try {
                DownloadRecord adapter = DownloadManager.toRecord(manager, task);
                // Errors from the conversion or the save are swallowed and not passed to anyone.
                manager.database.save(adapter);
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }
}
