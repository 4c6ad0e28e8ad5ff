/*
 * Serves one in-memory pacing record per offer id, loading it from the my_offer_cap_pacing table
 * on a cache miss, or else creating a fresh zero-count record from the ad's cap and pacing values.
 * The shared singleton keeps records in a ConcurrentHashMap, so later calls return the same
 * mutable object that callers update. Each returned record has its day stamp checked against
 * today, and a record from an earlier day has its show count reset before it is handed back.
 */
package com.belrenor.offercap;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.belrenor.db.DatabaseHelper;
import com.belrenor.db.PacingDatabaseManager;
import com.belrenor.offer.TrackedAd;
import com.belrenor.pacing.PacingRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class PacingCache {
    public static volatile PacingCache instance;

    public final ConcurrentHashMap recordCache = new ConcurrentHashMap();
    public final Context context;
    public final SimpleDateFormat dateFormat;

    public PacingCache(Context context) {
        this.context = context.getApplicationContext();
        dateFormat = new SimpleDateFormat("yyyyMMdd");
    }

    /**
     * Double-checked locking on the volatile instance; the first caller's context, reduced to its
     * application context, is kept and later contexts are ignored.
     */
    public static PacingCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PacingCache.class) {
                if (instance == null) {
                    instance = new PacingCache(context);
                }
            }
        }
        return instance;
    }

    public final PacingRecord getPacingRecord(TrackedAd trackedAd) {
        PacingRecord record;
        String currentDate =
                dateFormat.format(new Date(System.currentTimeMillis()));
        record = (PacingRecord) recordCache.get(trackedAd.offerId);

        if (record == null) {
            if (PacingDatabaseManager.instance == null) {
                PacingDatabaseManager.instance = new PacingDatabaseManager(context);
            }
            PacingDatabaseManager manager = PacingDatabaseManager.instance;
            String offerId = trackedAd.offerId;

            // Locking on the manager serializes this read with other code that synchronizes on the
            // same manager, such as PacingClearTask.
            synchronized (manager) {
                Cursor cursor = null;
                try {
                    cursor = DatabaseHelper.getInstance(manager.context).getReadableDatabase()
                            .query("my_offer_cap_pacing", null, "offer_id = ?",
                                    new String[]{offerId}, null, null, null);

                    // Only the first matching row is read; an empty result leaves record null, so
                    // the default below is built.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToNext();
                        PacingRecord stored = new PacingRecord();
                        stored.offerId = cursor.getString(cursor.getColumnIndex("offer_id"));
                        stored.showNum = cursor.getInt(cursor.getColumnIndex("show_num"));
                        stored.showTime = cursor.getLong(cursor.getColumnIndex("show_time"));
                        stored.recordDate = cursor.getString(cursor.getColumnIndex("record_date"));
                        stored.offerCap = cursor.getInt(cursor.getColumnIndex("offer_cap"));
                        stored.offerPacing = cursor.getLong(cursor.getColumnIndex("offer_pacing"));
                        cursor.close();
                        record = stored;
                    }
                } catch (OutOfMemoryError e) {
                    System.gc();
                } catch (Throwable ignored) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            if (record == null) {
                record = new PacingRecord();
                record.offerId = trackedAd.offerId;
                record.offerCap = trackedAd.offerCap;
                record.offerPacing = trackedAd.offerPacing;
                record.showTime = 0;
                record.showNum = 0;
                record.recordDate = currentDate;
            }

            // Loaded and new records are both cached, so later calls for this offer id skip the
            // database.
            recordCache.put(trackedAd.offerId, record);
        }

        // Rolls over a stale day: a record stamped on an earlier day with showNum 5 comes back
        // with today's stamp and showNum 0, changed only in memory here.
        if (!TextUtils.equals(currentDate, record.recordDate)) {
            record.recordDate = currentDate;
            record.showNum = 0;
        }

        return record;
    }
}
