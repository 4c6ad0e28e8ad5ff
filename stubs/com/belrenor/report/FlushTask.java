// Stand-in for the ad SDK's FlushTask (not in the tree): flushes an event batcher's pending events when its delay ends.
package com.belrenor.report;

public class FlushTask implements Runnable {
    private final EventBatcher batcher;

    public FlushTask(EventBatcher batcher) {
        this.batcher = batcher;
    }

    @Override
    public void run() {
        batcher.flush(true);
    }
}
