/*
 * One-shot timeout for a TemplateLoadSession. When run, it finishes the session as a failure with
 * report code 7 and an h5 template timeout error.
 */
package com.belrenor.preload;

import com.belrenor.admodel.AdSettings;
import com.belrenor.error.OfferError;
import com.belrenor.scheduler.ScheduledTask;

public final class TemplateTimeoutTask implements ScheduledTask {

    public final TemplateLoadSession owner;

    public TemplateTimeoutTask(TemplateLoadSession owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        OfferError error = new OfferError("Adx template zip url load fail:", "h5 template load timeout");

        AdSettings config = this.owner.host.material.settings;
        // The material's viewId, or "" when it has no settings, goes in as finish's last argument.
        // finish ignores the call if the session already ended.
        String configId = config != null ? config.viewId : "";
        this.owner.finish(false, error, 7, "h5 template load timeout", 0L, configId);
    }

    @Override
    public final boolean isRepeating() {
        return false;
    }
}
