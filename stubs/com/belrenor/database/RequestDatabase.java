// Stand-in for the ad SDK's RequestDatabase (not in the tree): the table of requests kept to send again later.
package com.belrenor.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrenor.db.AdCacheDatabase;
import com.belrenor.model.RequestInfo;

import java.util.ArrayList;

public class RequestDatabase extends AdCacheDatabase {
    private static volatile RequestDatabase instance;

    public RequestDatabase(StorageProvider provider) {
        super(provider);
    }

    public static RequestDatabase getInstance(StorageProvider provider) {
        if (instance == null) {
            synchronized (RequestDatabase.class) {
                if (instance == null) {
                    instance = new RequestDatabase(provider);
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getReadable() {
        return getReadableDb();
    }

    public SQLiteDatabase getWritable() {
        return getWritableDb();
    }

    public synchronized ArrayList<RequestInfo> loadRequests() {
        ArrayList<RequestInfo> list = new ArrayList<>();
        try (Cursor c = getReadable().query("request_info", null, null, null, null, null, "time")) {
            while (c.moveToNext()) {
                RequestInfo info = new RequestInfo();
                info.id = c.getString(c.getColumnIndexOrThrow("id"));
                info.type = c.getInt(c.getColumnIndexOrThrow("req_type"));
                info.url = c.getString(c.getColumnIndexOrThrow("req_url"));
                info.headers = c.getString(c.getColumnIndexOrThrow("req_head"));
                info.content = c.getString(c.getColumnIndexOrThrow("req_content"));
                info.time = c.getLong(c.getColumnIndexOrThrow("time"));
                info.extra = c.getString(c.getColumnIndexOrThrow("extra"));
                list.add(info);
            }
        }
        return list;
    }

    public synchronized void deleteRequest(RequestInfo info) {
        getWritable().delete("request_info", "id = ?", new String[]{info.id});
    }

    public synchronized void clearRequests() {
        getWritable().delete("request_info", null, null);
    }
}
