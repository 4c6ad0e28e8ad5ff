// Stand-in for the BeiZi SDK's AdProvider (ad SDK, not served): an ad a delegate provides: ready or not, its extras and auction info, and its release.
package com.dalrilor.fusion;

import java.util.Map;

public interface AdProvider {
    void destroy();

    Map getExtras();

    AuctionUtils getAdInfo();

    boolean isReady();
}
