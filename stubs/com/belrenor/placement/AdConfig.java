// Stand-in for the ad SDK's AdConfig (not in the tree): a placement's strategy: how long its load may take.
package com.belrenor.placement;

public class AdConfig {
    public long loadTimeoutMillis = 60000L;
}
