/*
 * Caches report events in a database through ClsDatabaseHelper, with one Handler on a background
 * looper doing the work. offer hands an event to the handler, which appends it to pendingQueue. A
 * debounced write message then moves the whole queue into the store, spacing writes by roughly
 * flushIntervalMs. Queries, deletes and periodic trims by size and age go through the same
 * handler, so they run one at a time on that thread. Handler messages are dropped while enabled is
 * false.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.SDKAndroidTools;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ReportCacheManager {
    public final ClsDatabaseHelper store;

    public static final String TAG = "CLSReport";

    public final Deque<ClsEvent> pendingQueue = new LinkedList<>();

    public long lastWriteTime = 0L;

    public static volatile ReportCacheManager instance;

    public boolean enabled = false;

    /**
     * These limits are static, so every instance shares them, and configure overwrites them.
     */
    public static int flushIntervalMs = 1000;

    public static long maxStoreBytes = 10 * 1024 * 1024;
    /**
     * 168 hours is seven days.
     */
    public static long maxAgeHours = 168L;
    public static ReportCacheManager getInstance(Context context) {
        // Double-checked locking on the volatile field; only the first caller's context is used to
        // open the store.
        if (instance == null) {
            synchronized (ReportCacheManager.class) {
                if (instance == null) instance = new ReportCacheManager(context);
            }
        }
        return instance;
    }

    public static final int MSG_WRITE_TO_MEMORY = 1;
    public static final int MSG_WRITE_TO_DB = 2;
    public static final int MSG_QUERY = 3;
    public static final int MSG_DELETE = 4;
    public static final int MSG_TRIM = 5;

    public final Handler handler = new Handler(SDKAndroidTools.getDefBackgroundLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while disabled are discarded, not delayed. Asynchronously
            // offered events sent before configure(true, ...) are lost, and a dropped MSG_TRIM
            // does not reschedule itself.
            if (!enabled) return;

            switch (msg.what) {
                case MSG_WRITE_TO_MEMORY:
                    if (ClsBeaconReportComponent.debugEnabled) Log.d(TAG, "handleMessage: MSG_WRITE_TO_MEMORY");
                    enqueue((ClsEvent) msg.obj);
                    break;
                case MSG_WRITE_TO_DB:
                    if (ClsBeaconReportComponent.debugEnabled) Log.d(TAG, "handleMessage: MSG_WRITE_TO_DB");
                    lastWriteTime = System.currentTimeMillis();
                    flushQueue();
                    break;
                case MSG_QUERY:
                    if (ClsBeaconReportComponent.debugEnabled) Log.d(TAG, "handleMessage: MSG_QUERY");
                    // arg1 carries the limit and obj the callback, as packed by queryAsync.
                    queryRecords(msg.arg1, (ReportQueryCallback) msg.obj);
                    break;
                case MSG_DELETE:
                    if (ClsBeaconReportComponent.debugEnabled) Log.d(TAG, "handleMessage: MSG_DELETE");
                    deleteRecords((List<ClsEvent>) msg.obj);
                    break;
                case MSG_TRIM:
                    if (ClsBeaconReportComponent.debugEnabled) Log.d(TAG, "handleMessage: MSG_TRIM");
                    trimExpired();
                    break;
            }
        }
    };

    public ReportCacheManager(Context context) {
        store = new ClsDatabaseHelper(context);
    }

    public void configure(boolean enable, long storeBytes, long ageHours, int flushInt) {
        this.enabled = enable;
        maxStoreBytes = storeBytes;
        maxAgeHours = ageHours;
        flushIntervalMs = flushInt;
        // Schedules the first trim ten seconds later; from then on trimExpired keeps rescheduling
        // itself.
        handler.sendEmptyMessageDelayed(MSG_TRIM, 10_000);
    }

    public void requestFlush() {
        // Drops any delayed write so the queue is written now instead of at the debounce deadline.
        handler.removeMessages(MSG_WRITE_TO_DB);
        handler.sendEmptyMessage(MSG_WRITE_TO_DB);
    }

    public void offer(ClsEvent event) {
        offerRecord(event, false);
    }

    public void offerRecord(ClsEvent event, boolean useSync) {
        if (ClsBeaconReportComponent.debugEnabled) Log.d(TAG, "offer sync " + useSync + "|" + event.toString());
        // The synchronous path writes one event straight to the store on the caller's thread,
        // skipping the queue and the enabled check.
        if (!useSync) {
            handler.obtainMessage(MSG_WRITE_TO_MEMORY, event).sendToTarget();
            scheduleWrite();
        } else {
            ArrayList<ClsEvent> rds = new ArrayList<>();
            rds.add(event);
            store.insertEvents(rds);
        }
    }

    public final void enqueue(ClsEvent event) {
        pendingQueue.addLast(event);
    }

    private void scheduleWrite() {
        // Only one write stays pending, and the delay counts from the last write, not from this
        // offer. With flushIntervalMs 1000 and the last write 300 ms ago, wait is 700; an offer
        // 200 ms later gets 500, which is the same deadline. While lastWriteTime is still 0, wait
        // is negative and the write is sent at once.
        handler.removeMessages(MSG_WRITE_TO_DB);
        long delta = System.currentTimeMillis() - lastWriteTime;
        long wait = flushIntervalMs - delta;
        if (wait > 0) {
            handler.sendEmptyMessageDelayed(MSG_WRITE_TO_DB, wait);
        } else {
            handler.sendEmptyMessage(MSG_WRITE_TO_DB);
        }
    }

    public final void flushQueue() {
        // Copies the queue into a list and clears it before inserting; an empty queue still calls
        // insertEvents, with an empty list.
        ArrayList<ClsEvent> rds = new ArrayList<>(pendingQueue);
        pendingQueue.clear();
        store.insertEvents(rds);
    }

    public interface ReportQueryCallback {
        void onResult(List<ClsEvent> records);
    }

    public void queryAsync(int limit, ReportQueryCallback cb) {
        handler.obtainMessage(MSG_QUERY, limit, 0, cb).sendToTarget();
    }

    public final void queryRecords(int limit, ReportQueryCallback cb) {
        // Passes 0, the limit and a cutoff two minutes before now to queryEvents. The same list
        // then goes to updateEvents before the callback, which runs on the handler thread.
        List<ClsEvent> result = store.queryEvents(0, limit, System.currentTimeMillis() - 2 * 60 * 1000L);
        store.updateEvents(result);
        if (cb != null) cb.onResult(result);
    }

    public void deleteAsync(List<ClsEvent> records) {
        handler.obtainMessage(MSG_DELETE, records).sendToTarget();
    }

    public final void deleteRecords(List<ClsEvent> records) {
        store.deleteEvents(records);
    }

    public final void trimExpired() {
        // Removing pending trims first keeps a single trim cycle even when configure is called
        // again.
        handler.removeMessages(MSG_TRIM);
        store.trimToSize(maxStoreBytes);
        long now = System.currentTimeMillis();
        if (now > 0) {
            // The age cutoff with 168 hours is 168 × 3,600,000 = 604,800,000 ms before now. After
            // a normal pass the next trim runs in 30 minutes; a clock at or below zero skips the
            // age delete and retries in one minute.
            store.deleteEventsBefore(now - maxAgeHours * 3600_000L);
            handler.sendEmptyMessageDelayed(MSG_TRIM, 30 * 60_000L);
        } else {
            handler.sendEmptyMessageDelayed(MSG_TRIM, 60_000L);
        }
    }
}
