// Stand-in for the ad SDK's ShowTrackTask (not in the tree): tracks a template ad's show for its request; with no ad server, nothing is sent.
package com.belrenor.conversion;

import com.belrenor.admodel.TemplateAdItem;

public class ShowTrackTask implements Runnable {
    public final ConversionTracker tracker;
    public final String requestId;
    public final TemplateAdItem ad;

    public ShowTrackTask(ConversionTracker tracker, String requestId, TemplateAdItem ad) {
        this.tracker = tracker;
        this.requestId = requestId;
        this.ad = ad;
    }

    @Override
    public void run() {
    }
}
