/*
 * Gives shared access to two record stores, show records and install records, both opened from the
 * context held by FeatureFlags. getInstance builds a new manager whenever the instance or either
 * store is missing. A call made before the context exists therefore gets a manager with null
 * stores, and a later call tries again. Each query method locks the store it reads and runs one
 * query capped at the requested count, newest last_update_time first. It returns a fresh list,
 * which stays empty when the query fails.
 */
package com.belrenor.bidding;

import android.database.Cursor;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.InstallRecordDb;
import com.belrenor.database.ShowRecordDb;
import com.belrenor.database.StorageProvider;

import java.util.ArrayList;

public final class ConversionManager {
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built manager
     * published by another thread.
     */
    public static volatile ConversionManager instance;
    public final String className;
    public ShowRecordDb showRecordDao;
    public InstallRecordDb installRecordDao;

    public ConversionManager() {
        this.className = ConversionManager.class.getName();
        // Without a context both stores stay null, and getInstance will replace this manager on
        // its next call.
        if (FeatureFlags.get().context != null) {
            StorageProvider provider = StorageProvider.of(FeatureFlags.get().context);
            // The show record store is one shared object, created at most once under its class
            // lock; the install store is requested again on every construction.
            if (ShowRecordDb.instance == null) {
                synchronized (ShowRecordDb.class) {
                    if (ShowRecordDb.instance == null) {
                        ShowRecordDb.instance = new ShowRecordDb(provider);
                    }
                }
            }
            this.showRecordDao = ShowRecordDb.instance;
            this.installRecordDao = InstallRecordDb.create(StorageProvider.of(FeatureFlags.get().context));
        }
    }

    // Double-checked locking singleton
    // Thread-safe and lazy-loaded for performance and concurrency.
    // volatile ensures visibility across threads.
    public static ConversionManager getInstance() {
        // Checking the stores as well as the instance is what replaces a manager built before the
        // context was set.
        if (instance == null || instance.showRecordDao == null || instance.installRecordDao == null) {
            synchronized (ConversionManager.class) {
                if (instance == null || instance.showRecordDao == null || instance.installRecordDao == null) {
                    instance = new ConversionManager();
                }
            }
        }
        return instance;
    }

    // records exhausted shows (showCount > showLimit), newest first, at most count; count > 0 only.
    public final ArrayList getShowRecords(int i) {
        // The lock is the store itself, so this throws NullPointerException on a manager whose
        // stores were never opened.
        synchronized (this.showRecordDao) {
            ArrayList records = new ArrayList();
            // A zero or negative count returns an empty list without opening the database.
            if (i > 0) {
                Cursor cursor = null;
                try {
                    try {
                        StringBuilder sb = new StringBuilder();
                        // The count becomes the query's LIMIT text, for example 5 gives "5".
                        sb.append(i);
                        // Keeps only rows whose show_count is greater than show_limit, so a row
                        // with 3 shows and a limit of 3 is left out.
                        cursor = this.showRecordDao.getReadableDatabase().query("dsp_offer_show_record", null, "show_count > show_limit", null, null, null, "last_update_time DESC", sb.toString());
                        ArrayList loaded = this.showRecordDao.readRecords(cursor);
                        loaded.size();
                        records.addAll(loaded);
                    } catch (Exception ignored) {
                    } catch (OutOfMemoryError e) {
                        // On OutOfMemoryError the list is returned empty, because addAll was not
                        // reached.
                        System.gc();
                    } catch (Throwable ignored) {
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return records;
        }
    }

    // install records, newest first, at most count; count > 0 only.
    public final ArrayList getInstallRecords(int i) {
        synchronized (this.installRecordDao) {
            ArrayList records = new ArrayList();
            InstallRecordDb installRecordDb = this.installRecordDao;
            if (i > 0) {
                Cursor cursor = null;
                try {
                    try {
                        // No selection is given, so any install record qualifies, up to the limit.
                        cursor = installRecordDb.getReadableDatabase().query("dsp_offer_install_record", null, null, null, null, null, "last_update_time DESC", "" + i);
                        ArrayList loaded = installRecordDb.readRecords(cursor);
                        cursor.close();
                        loaded.size();
                        records.addAll(loaded);
                    } catch (Exception ignored) {
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    } catch (Throwable ignored) {
                    }
                } finally {
                    // Also reached when readRecords throws before the cursor is closed in the try
                    // block.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return records;
        }
    }

}
