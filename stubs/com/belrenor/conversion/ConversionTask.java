// Stand-in for the ad SDK's ConversionTask (not in the tree): notes an installed app's conversion for an ad; with no ad server, nothing is sent.
package com.belrenor.conversion;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.bidding.ConversionManager;

public class ConversionTask implements Runnable {
    public final ConversionManager manager;
    public final TemplateAdItem ad;

    public ConversionTask(ConversionManager manager, TemplateAdItem ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void run() {
    }
}
