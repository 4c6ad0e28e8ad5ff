// Stand-in for the BeiZi SDK's AdDelegate (ad SDK, not served): the network adapter behind an ad delegate.
package com.dalrilor.fusion;

import java.util.Map;

public interface AdDelegate {
    void destroy();

    Map getExtras();

    AuctionUtils getAdInfo();

    boolean isReady();
}
