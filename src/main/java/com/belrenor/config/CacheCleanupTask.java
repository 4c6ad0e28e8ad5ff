/*
 * Runnable that, once ResourceLookup reports the context available, asks RequestManager to resend
 * pending requests, loads the CacheStore and removes every entry it held, and then schedules a
 * TrackerTask with no delay. The TrackerTask is scheduled only when the tracker has a context, the
 * SDK is validated and its resources are available. The load and removals run while holding the
 * store's monitor, so other code synchronized on the same store cannot interleave with them.
 */
package com.belrenor.config;

import android.content.Context;

import com.belrenor.executor.TaskExecutor;
import com.belrenor.model.CacheEntry;
import com.belrenor.report.RequestManager;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.store.CacheStore;
import com.belrenor.tracker.TrackerManager;
import com.belrenor.tracker.TrackerTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Cache purge and pending-queue retry, run off the main thread.

public final class CacheCleanupTask implements Runnable {
    public final Context context;

    public CacheCleanupTask(Context context) {
        this.context = context;
    }
    @Override
    public final void run() {
        if (!ResourceLookup.isAvailable(context)) {
            return;
        }
        RequestManager.getInstance().resendPending();

        CacheStore cacheStore = CacheStore.getInstance();
        synchronized (cacheStore) {
            try {
                cacheStore.load();
                // Looping over a copy lets remove() change cacheStore.entries without disturbing
                // the loop; a null entries list leaves the snapshot null and skips removal.
                List snapshot = cacheStore.entries != null ? Collections.synchronizedList(new ArrayList(cacheStore.entries)) : null;
                if (snapshot != null && snapshot.size() > 0) {
                    int size = snapshot.size();
                    int i = 0;
                    while (i < size) {
                        CacheEntry entry = (CacheEntry) snapshot.get(i);
                        cacheStore.remove(entry, true);
                        i++;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        TrackerManager pendingQueue = TrackerManager.getInstance();
        // Availability is checked again against the tracker's own context, which may differ from
        // the context this task was built with.
        if (pendingQueue.context != null && FeatureFlags.getInstance().validated && ResourceLookup.isAvailable(pendingQueue.context)) {
            TaskExecutor.getInstance().runDelayed(new TrackerTask(pendingQueue), 0L, 13);
        }
    }
}
