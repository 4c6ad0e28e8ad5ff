// Stand-in for the ad SDK's StorageProvider (not in the tree): the SDK's SQLite file, with the tables its offer, show, install, video-cache, download and stored-request records use.
package com.belrenor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StorageProvider extends SQLiteOpenHelper {
    private static volatile StorageProvider instance;

    private StorageProvider(Context context) {
        super(context, "sdm_adx.db", null, 1);
    }

    public static StorageProvider of(Context context) {
        if (instance == null) {
            synchronized (StorageProvider.class) {
                if (instance == null) {
                    instance = new StorageProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE offer_data_cache (bid_id TEXT PRIMARY KEY, offer_data TEXT, vast_parse_result TEXT, out_date_timestamp INTEGER)");
        db.execSQL("CREATE TABLE dsp_offer_show_record (offer_id TEXT, show_count INTEGER, show_limit INTEGER, create_time INTEGER, last_update_time INTEGER)");
        db.execSQL("CREATE TABLE dsp_offer_install_record (offer_id TEXT, package_name TEXT, last_update_time INTEGER)");
        db.execSQL("CREATE TABLE video_res_cache_info (video_url TEXT PRIMARY KEY, file_path TEXT, ready_rate INTEGER, download_size INTEGER, total_size INTEGER, update_time INTEGER)");
        db.execSQL("CREATE TABLE download_task (unique_id TEXT PRIMARY KEY, ad_id TEXT, app_id TEXT, offer_id TEXT, offer_name TEXT, unit_id TEXT, slot_id TEXT, package_name TEXT, file_path TEXT, offer_action TEXT, offer_type INTEGER, status INTEGER, progress INTEGER, split_count INTEGER, offer_cache_time INTEGER, download_start_timestamp INTEGER, download_end_timestamp INTEGER, is_upload_installed_agentevent INTEGER)");
        db.execSQL("CREATE TABLE request_info (id TEXT PRIMARY KEY, req_type INTEGER, req_url TEXT, req_head TEXT, req_content TEXT, time INTEGER, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
