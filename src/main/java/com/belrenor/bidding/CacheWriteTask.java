/*
 * Stores an updated bid token for a key in the registry's per-period listener map, then notifies
 * listeners with the code 4.
 */
package com.belrenor.bidding;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.TemplateAdItem;

public final class CacheWriteTask implements Runnable {

    public final BidTokenRegistry tracker;
    public final AdItem callback;
    public final String key;

    public CacheWriteTask(BidTokenRegistry tracker, String key, TemplateAdItem callback) {
        this.tracker = tracker;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String tag = tracker.tag;
        // Period reset and listener creation match CacheFillTask, but this task always calls
        // onTokenUpdated.
        synchronized (tracker.lock) {
            // Reset the stored listeners when the period changes
            long period = BidTokenRegistry.currentPeriod();
            if (tracker.period != period) {
                tracker.listeners.clear();
                tracker.period = period;
            }
            BidTokenListener listener = tracker.listeners.get(key);
            if (listener == null) {
                listener = new BidTokenListener();
                tracker.listeners.put(key, listener);
            }
            // The constructor only accepts TemplateAdItem, so the cast holds; a null callback
            // throws on the bidToken access.
            listener.onTokenUpdated(((TemplateAdItem) callback).bidToken);
        }
        BidTokenRegistry.notifyListeners(tracker, 4, key, callback);
    }
}
