/*
 * Loads download records whose status is in a given set, whose start still falls inside each row's
 * cache time, and that optionally match a filter column, then delivers them as ad-unit adapters.
 * The database object is locked only while querying and reading the cursor. Conversion and the
 * callback run after the lock is released. The list passed on is never null but may be empty,
 * including after a query error.
 */
package com.belrenor.download;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.admodel.DownloadRecord;
import com.belrenor.callback.ListCallback;
import com.belrenor.db.AdCacheDatabase;
import com.belrenor.db.DownloadColumns;
import com.belrenor.db.DownloadDatabase;

public final class QueryTasksRunnable implements Runnable {
    
    public final List statuses;
    public final ListCallback callback;
    public final DownloadManager manager;
    /**
     * A value of zero or below disables the extra filter clause.
     */
    public final int filterValue;

    public QueryTasksRunnable(DownloadManager downloadManager, ArrayList<Integer> statuses, int filterValue, ListCallback callback) {
        this.manager = downloadManager;
        this.statuses = statuses;
        this.filterValue = filterValue;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<AdUnitBase> list = new ArrayList<>();
        AdCacheDatabase db = manager.database;
        ArrayList<DownloadRecord> records;
        synchronized (db) {
            records = new ArrayList<>();
            Cursor cursor = null;
            try {
                StringBuilder builder = new StringBuilder();
                builder.append("status IN (");
                // Status values are appended directly as text, comma separated, so statuses [1, 4]
                // give status IN (1,4).
                for (int i = 0; i < statuses.size(); i++) {
                    builder.append(statuses.get(i));
                    if (i != statuses.size() - 1) {
                        builder.append(",");
                    }
                }
                builder.append(")");
                // only tasks started within their cache time
                builder.append(" AND ");
                builder.append("download_start_timestamp");
                builder.append(" > ");
                // The current time is fixed into the SQL text while offer_cache_time is a column,
                // so each row is judged by its own cache time. With now at 10000 and a row cache
                // time of 3000, the row passes only if it started after 7000.
                builder.append(System.currentTimeMillis());
                builder.append(" - ");
                builder.append("offer_cache_time");
                if (filterValue > 0) {
                    builder.append(" AND ");
                    builder.append(DownloadColumns.filterColumn);
                    builder.append(" = ");
                    builder.append(filterValue);
                }
                String where = builder.toString();
                // Rows come back ordered by start timestamp, ascending.
                cursor = db.getReadableDb().query("download_task", null, where, null, null, null, "download_start_timestamp");
                while (cursor.moveToNext()) {
                    records.add(DownloadDatabase.fromCursor(cursor));
                }
            } catch (Throwable e) {
                e.getMessage();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                list.add(DownloadManager.toAdapter(manager, records.get(i)));
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
