// Stand-in for the ad SDK's SDMLossInfo (not in the tree): why a bid lost.
package com.belrenor.sdk.api.format;

public class SDMLossInfo {
    public enum LOSS_REASON {
        LOSS_TO_AUCTION_FLOOR, LOSS_TO_EXPIRE, LOSS_TO_HIGHER_BID
    }

    public LOSS_REASON lossReason;

    public LOSS_REASON getLossReason() {
        return lossReason;
    }
}
