/* Stand-in for the Mintegral ads SDK's reasons a bid lost (not served). */
package com.mbridge.msdk.mbbid.out;

public final class BidLossCode {
    private final int code;

    private BidLossCode(int code) { this.code = code; }

    public static BidLossCode bidPriceNotHighest() { return new BidLossCode(102); }
    public static BidLossCode bidTimeOut() { return new BidLossCode(2); }
    public static BidLossCode bidWinButNotShow() { return new BidLossCode(3001); }

    public int getCurrentCode() { return code; }
}
