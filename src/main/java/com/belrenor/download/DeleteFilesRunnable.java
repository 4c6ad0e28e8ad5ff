/*
 * Deletes every downloaded file and its split parts listed in the download records, then clears
 * all records and runs the optional completion callback. The callback runs on each exit path: no
 * records, success, or any thrown error.
 */
package com.belrenor.download;

import java.io.File;
import java.util.ArrayList;

import com.belrenor.admodel.DownloadRecord;
import com.belrenor.callback.CompletionRunnable;
import com.belrenor.util.CachePaths;

public final class DeleteFilesRunnable implements Runnable {

    public final Runnable callback;
    public final DownloadManager manager;

    public DeleteFilesRunnable(DownloadManager downloadManager, CompletionRunnable callback) {
        this.manager = downloadManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ArrayList<DownloadRecord> records = manager.database.getAllRecords();

            // With no records there is nothing to delete or clear, so it finishes early but still
            // signals completion.
            if (records.size() == 0) {
                if (callback != null) {
                    callback.run();
                }
                return;
            }

            records.size();
            // delete files
            ArrayList<File> files = new ArrayList<>();
            // Files are collected first and deleted in a second pass, and only paths that exist at
            // collection time are added.
            for (int i = 0; i < records.size(); i++) {
                DownloadRecord record = records.get(i);

                String filePath = record.filePath;
                File file = new File(filePath);
                if (file.exists()) {
                    files.add(file);
                }

                // delete split files
                for (int j = 0; j < record.splitCount; j++) {
                    // Split parts are numbered 0 to splitCount-1 and their paths derive from the
                    // main file path, so a record with splitCount 3 checks three extra paths.
                    String splitPath = CachePaths.getSplitPath(j, filePath);
                    File split = new File(splitPath);
                    if (split.exists()) {
                        files.add(split);
                    }
                }
            }

            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                file.getName();
                boolean result = file.delete();
            }

            // Records are cleared after the deletion loop, whatever each delete returned.
            manager.database.clearRecords();

            if (callback != null) {
                callback.run();
            }
        } catch (Throwable e) {
            e.getMessage();
            // An error skips clearing the records but still runs the callback, so the caller is
            // notified either way.
            if (callback != null) {
                callback.run();
            }
        }
    }
}
