/*
 * Writes one request record to the request_info table on a worker task. It holds the database
 * lock, calls clearRequests when 1000 or more rows exist, then inserts a row built from the
 * constructor arguments and the current time.
 */
package com.belrenor.report;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.RequestDatabase;
import com.belrenor.database.StorageProvider;
import com.belrenor.prefs.KeyUtils;

/**
 * RequestInfoInsertTask
 * 请求信息插入任务
 * Inserts request information into the database.
 */
public final class RequestInfoInsertTask implements Runnable {
    public final RequestManager manager;
    public final int requestType;
    public final String url;
    public final String headers;
    public final String body;
    public final String extra;

    public RequestInfoInsertTask(RequestManager requestManager, int requestType,
                                 String url, String headers, String body, String extra) {
        this.manager = requestManager;
        this.requestType = requestType;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.extra = extra;
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // The id is derived from the url, the time in milliseconds and the body, with a null body
        // counted as an empty string; the row still stores the null body.
        String uniqueId = KeyUtils.toFileKey(this.url + currentTimeMillis + (this.body != null ? this.body : ""));
        RequestDatabase database = RequestDatabase.getInstance(StorageProvider.of(FeatureFlags.getInstance().context));
        // Locking the database singleton serializes the count check and the insert with other code
        // that locks the same instance.
        synchronized (database) {
            // With no writable database, nothing is written and the request is dropped.
            if (database.getWritable() != null) {
                Cursor cursor = null;
                try {
                    // Every row is queried only to read the count.
                    cursor = database.getReadable().query("request_info", null, null, null, null, null, null);
                    // 本地记录达到 1000 条时先清理
                    if (cursor.getCount() >= 1000) {
                        database.clearRequests();
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                        }
                    }
                }
                try {
                    ContentValues values = new ContentValues();
                    values.put("id", uniqueId);
                    values.put("req_type", Integer.valueOf(this.requestType));
                    values.put("req_url", this.url);
                    values.put("req_head", this.headers);
                    values.put("req_content", this.body);
                    values.put("time", Long.valueOf(currentTimeMillis));
                    values.put("extra", this.extra);
                    // If the insert throws, the record is lost with no error passed on.
                    database.getWritable().insert("request_info", null, values);
                } catch (Exception e) {
                }
            }
        }
    }
}
