// Stand-in for the ad SDK's ShowConversionTask (not in the tree): notes a template ad's show for conversions; with no ad server, nothing is sent.
package com.belrenor.conversion;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.bidding.ConversionManager;

public class ShowConversionTask implements Runnable {
    public final ConversionManager manager;
    public final TemplateAdItem ad;

    public ShowConversionTask(ConversionManager manager, TemplateAdItem ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void run() {
    }
}
