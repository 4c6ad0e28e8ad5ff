// Stand-in for the ad SDK's ClearConversionTask (not in the tree): clears the conversions the SDK has pending; none are kept here.
package com.belrenor.conversion;

import com.belrenor.bidding.ConversionManager;

public class ClearConversionTask implements Runnable {
    public final ConversionManager manager;

    public ClearConversionTask(ConversionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
