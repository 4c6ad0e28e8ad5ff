// Stand-in for the ad SDK's ClickTrackTask (not in the tree): tracks a template ad's click for its request; with no ad server, nothing is sent.
package com.belrenor.conversion;

import com.belrenor.admodel.TemplateAdItem;

public class ClickTrackTask implements Runnable {
    public final ConversionTracker tracker;
    public final String requestId;
    public final TemplateAdItem ad;

    public ClickTrackTask(ConversionTracker tracker, String requestId, TemplateAdItem ad) {
        this.tracker = tracker;
        this.requestId = requestId;
        this.ad = ad;
    }

    @Override
    public void run() {
    }
}
