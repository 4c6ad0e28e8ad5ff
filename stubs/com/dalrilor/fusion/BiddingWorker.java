// Stand-in for the BeiZi SDK's BiddingWorker (ad SDK, not served): an ad worker that takes part in a bidding auction
// and is told its result.
package com.dalrilor.fusion;

import java.util.Map;

public interface BiddingWorker {
    void reportWinResult(Map params);

    void reportAuctionResult(Map params);
}
