// Stand-in for the ad SDK's ConversionTracker (not in the tree): tracks the shows and clicks of template ads for conversions; with no ad server, none is sent.
package com.belrenor.conversion;

public class ConversionTracker {
    private static final ConversionTracker INSTANCE = new ConversionTracker();

    public static ConversionTracker getInstance() {
        return INSTANCE;
    }
}
