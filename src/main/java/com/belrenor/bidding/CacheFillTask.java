/*
 * Records a template ad's bid token under a key in the registry's per-period listener map, then
 * notifies the registry's listeners with the code 6.
 */
package com.belrenor.bidding;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.TemplateAdItem;

public final class CacheFillTask implements Runnable {

    public final BidTokenRegistry tracker;

    public final AdItem callback;
    public final String key;

    public CacheFillTask(BidTokenRegistry tracker, String key, TemplateAdItem callback) {
        this.tracker = tracker;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // All map access runs under tracker.lock, which CacheWriteTask also uses, so period resets
        // and listener creation do not interleave.
        synchronized (tracker.lock) {
            String tag = tracker.tag;
            // Reset the stored listeners when the period changes
            long period = BidTokenRegistry.currentPeriod();
            // The first call in a new period discards every listener saved in the previous one.
            if (tracker.period != period) {
                tracker.listeners.clear();
                tracker.period = period;
            }
            BidTokenListener listener = tracker.listeners.get(key);
            if (listener == null) {
                listener = new BidTokenListener();
                tracker.listeners.put(key, listener);
            }
            AdItem callback = this.callback;
            // A null callback fails this check, so no token is added, but the listener is still
            // created and notification still runs.
            if (callback instanceof TemplateAdItem) {
                listener.onTokenAdded(((TemplateAdItem) callback).bidToken);
            }
        }
        // Notification runs after the lock is released.
        BidTokenRegistry.notifyListeners(tracker, 6, key, callback);
    }
}
