/*
 * Keeps a queue of logged events in a local SQLite table so they can be read in batches,
 * rewritten, removed and kept under a size cap. Every public operation opens the database through
 * a retrying open, works inside a transaction, prints and swallows any exception and closes the
 * database before returning. A failed step therefore rolls back, and callers see an empty list or
 * no change. Rows carry a state code and an operation time: inserts set the time to 0, updates set
 * it to the clock, and queries take only rows of one state whose time is below a limit.
 */
package com.tencent.gaya.foundation.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClsDatabaseHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "openmap_cls.db";

    public static final String TABLE_NAME = "cls_log";

    /**
     * Update and delete both find rows by this id, taken from the event's priority.
     */
    public static final String COLUMN_ID = "id_";
    /**
     * Stores the event's sequence value; queryEvents filters on it.
     */
    public static final String COLUMN_STATE = "state_";

    public static final String COLUMN_EVENT_NAME = "event_name_";

    public static final String COLUMN_EVENT_TIME = "event_time_";

    public static final String COLUMN_EVENT_TYPE = "event_type_";

    public static final String COLUMN_EVENT_SUB_TYPE = "event_sub_type_";

    public static final String COLUMN_EVENT_DATA = "event_data_";

    /**
     * Milliseconds of the last update, or 0 for a row never updated; queryEvents skips rows whose
     * value is not below its limit.
     */
    public static final String COLUMN_EVENT_OP_TIME = "event_op_time_";

    public ClsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, so an id read earlier
        // cannot later name a different event.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_STATE + " INTEGER," + COLUMN_EVENT_NAME + " TEXT,"
                + COLUMN_EVENT_TIME + " NUMERIC," + COLUMN_EVENT_TYPE + " TEXT," + COLUMN_EVENT_SUB_TYPE + " TEXT,"
                + COLUMN_EVENT_DATA + " TEXT," + COLUMN_EVENT_OP_TIME + " NUMERIC)");
    }

    /**
     * With DATABASE_VERSION at 1 there is no earlier schema to migrate from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns at most limit rows with the given state and an op time below opTimeLimit, in no set
     * order since no ORDER BY is given. For example, with opTimeLimit set to now minus 60000, a
     * freshly inserted row (op time 0) qualifies while a row updated 10 seconds ago (op time now
     * minus 10000) does not.
     */
    public List<ClsEvent> queryEvents(int preState, int limit, long opTimeLimit) {
        SQLiteDatabase db = openDatabase();
        // An unopenable database yields an empty list rather than null.
        if (db == null) {
            return new ArrayList<>();
        }
        List<ClsEvent> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            cursor = db.query(TABLE_NAME, null, COLUMN_STATE + "=? AND " + COLUMN_EVENT_OP_TIME + "<?", new String[]{String.valueOf(preState), String.valueOf(opTimeLimit)}, null, null, null, String.valueOf(limit));
            if (cursor != null && cursor.moveToFirst()) {
                // An event read back keeps the row id as its priority and the state as its sequence.
                do {
                    results.add(ClsEvent.create(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_NAME)), cursor.getLong(cursor.getColumnIndex(COLUMN_EVENT_TIME)), cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_TYPE)), cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_SUB_TYPE)), cursor.getInt(cursor.getColumnIndex(COLUMN_ID)), cursor.getInt(cursor.getColumnIndex(COLUMN_STATE)), cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_DATA))));
                } while (cursor.moveToNext());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursorSafely(cursor);
            endTransactionSafely(db);
            closeDatabaseSafely(db);
        }
        // After an exception the rows read before it are still returned.
        return results;
    }

    /**
     * Builds all rows first, then inserts them in one transaction; an exception in either loop
     * leaves the transaction unmarked, so endTransaction rolls back the whole batch.
     */
    public void insertEvents(List<ClsEvent> events) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
        } else {
            try {
                db.beginTransaction();
                ArrayList<ContentValues> contentValues = new ArrayList<>();
                Iterator iterator = events.iterator();
                while (iterator.hasNext()) {
                    ClsEvent event = (ClsEvent) iterator.next();
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_EVENT_NAME, event.getEventName());
                    values.put(COLUMN_EVENT_TIME, Long.valueOf(event.getTime()));
                    values.put(COLUMN_EVENT_TYPE, event.getType());
                    values.put(COLUMN_EVENT_SUB_TYPE, event.getBizType());
                    values.put(COLUMN_EVENT_DATA, event.getJson());
                    // 0 lets a new row pass any positive opTimeLimit in queryEvents.
                    values.put(COLUMN_EVENT_OP_TIME, Integer.valueOf(0));
                    values.put(COLUMN_STATE, Integer.valueOf(event.getSequence()));
                    contentValues.add(values);
                }
                iterator = contentValues.iterator();
                while (iterator.hasNext()) {
                    db.insert(TABLE_NAME, null, (ContentValues) iterator.next());
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                endTransactionSafely(db);
                closeDatabaseSafely(db);
            }
        }
    }

    public void deleteEvents(List<ClsEvent> events) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
        } else {
            try {
                db.beginTransaction();
                for (ClsEvent clsEvent : events) {
                    // Each event's priority is used as the row id; an id not in the table deletes
                    // nothing.
                    db.delete(TABLE_NAME, COLUMN_ID + "=?", new String[]{String.valueOf(clsEvent.getPriority())});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                endTransactionSafely(db);
                closeDatabaseSafely(db);
            }
        }
    }

    /**
     * Removes every row whose event time is strictly less than before, whatever its state.
     */
    public void deleteEventsBefore(long before) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
        } else {
            try {
                db.beginTransaction();
                db.delete(TABLE_NAME, COLUMN_EVENT_TIME + "<?", new String[]{String.valueOf(before)});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                endTransactionSafely(db);
                closeDatabaseSafely(db);
            }
        }
    }

    /**
     * Rewrites each row named by the event's priority with the event's current fields and stamps
     * its op time with the clock, which keeps the row out of queryEvents until opTimeLimit passes
     * that time.
     */
    public void updateEvents(List<ClsEvent> events) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
        } else {
            try {
                db.beginTransaction();
                ArrayList<ContentValues> contentValues = new ArrayList<>();
                for (ClsEvent event : events) {
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_ID, event.getPriority());
                    values.put(COLUMN_EVENT_NAME, event.getEventName());
                    values.put(COLUMN_EVENT_TIME, Long.valueOf(event.getTime()));
                    values.put(COLUMN_EVENT_TYPE, event.getType());
                    values.put(COLUMN_EVENT_SUB_TYPE, event.getBizType());
                    values.put(COLUMN_EVENT_DATA, event.getJson());
                    values.put(COLUMN_EVENT_OP_TIME, Long.valueOf(System.currentTimeMillis()));
                    values.put(COLUMN_STATE, Integer.valueOf(event.getSequence()));
                    contentValues.add(values);
                }
                for (ContentValues values : contentValues) {
                    // The id read back is the one put above, so the WHERE clause and the written
                    // id agree.
                    db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[]{String.valueOf(values.getAsInteger(COLUMN_ID))});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                endTransactionSafely(db);
                closeDatabaseSafely(db);
            }
        }
    }

    /**
     * Tries getWritableDatabase up to three times, sleeping 100 ms after each failure, so a caller
     * spends at most about 300 ms in sleeps before receiving null.
     */
    public final SQLiteDatabase openDatabase() {
        SQLiteDatabase db = null;

        for (int i = 0; i < 3; ++i) {
            try {
                db = this.getWritableDatabase();
                break;
            } catch (Throwable e) {
                e.printStackTrace();
                SystemClock.sleep(100L);
            }
        }

        return db;
    }

    /**
     * The three close helpers accept null and print instead of throwing, so finally blocks can
     * call them without raising a new exception.
     */
    public final void closeCursorSafely(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    public final void endTransactionSafely(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    public final void closeDatabaseSafely(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Size is page count times page size; for example 250 pages of 4096 bytes give 1,024,000. The
     * product is a long because pageSize is long.
     */
    public final long getDatabaseSize(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("PRAGMA page_count;", (String[]) null);
        cursor.moveToFirst();
        int pageCount = cursor.getInt(0);
        cursor.close();
        long pageSize = db.getPageSize();
        long size = pageCount * pageSize;
        Log.d("CLSReport", "CLSReport getCurrentDatabaseSize: " + size);
        return size;
    }

    // Deletes the oldest events in batches until the database fits within maxSize.
    public void trimToSize(long maxSize) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
        } else {
            while (true) {
                boolean inTransaction = false;
                try {
                    // An empty table also ends the loop, since there is nothing left to delete and
                    // the loop would otherwise repeat without end.
                    if (getDatabaseSize(db) <= maxSize || DatabaseUtils.queryNumEntries(db, TABLE_NAME) == 0) {
                        break;
                    }

                    // Each pass removes up to 1000 rows with the earliest event times, commits
                    // them separately, then loops to measure again.
                    int limit = 1000;
                    // Set just before beginTransaction so a throw from the size or count check
                    // does not lead to ending a transaction that was never begun.
                    inTransaction = true;
                    db.beginTransaction();
                    db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_ID + " IN (SELECT " + COLUMN_ID + " FROM " + TABLE_NAME + " ORDER BY " + COLUMN_EVENT_TIME + " ASC LIMIT ?);", new Object[]{Integer.valueOf(limit)});
                    db.setTransactionSuccessful();
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any error stops trimming; the database is still closed after the loop.
                    break;
                } finally {
                    if (inTransaction) {
                        endTransactionSafely(db);
                    }
                }
            }
            closeDatabaseSafely(db);
        }
    }
}
