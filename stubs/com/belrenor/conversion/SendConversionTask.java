// Stand-in for the ad SDK's SendConversionTask (not in the tree): sends an ad's conversion; with no ad server, nothing is sent.
package com.belrenor.conversion;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.bidding.ConversionManager;

public class SendConversionTask implements Runnable {
    public final ConversionManager manager;
    public final TemplateAdItem ad;

    public SendConversionTask(ConversionManager manager, TemplateAdItem ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void run() {
    }
}
