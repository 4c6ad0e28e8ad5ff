/*
 * A one-shot scheduled task. When it runs, it fails its PreloadTask through onError with
 * OfferError code "20001" and a load-timeout message.
 */
package com.belrenor.preload;

import com.belrenor.error.OfferError;
import com.belrenor.scheduler.ScheduledTask;

public final class LoadTimeoutTask implements ScheduledTask {
    public final PreloadTask host;

    public LoadTimeoutTask(PreloadTask key) {
        this.host = key;
    }

    @Override // com.belrenor.scheduler.ScheduledTask
    public final void run() {
        this.host.onError(new OfferError("20001", "Load timeout!"));
    }

    @Override // com.belrenor.scheduler.ScheduledTask
    public final boolean isRepeating() {
        return false;
    }
}
