/* Stand-in for the Mintegral ads SDK's winning bid (not served): its price, currency and token; the notices go nowhere. */
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String price;
    private final String cur;
    private final String bidToken;

    public BidResponsed(String price, String cur, String bidToken) {
        this.price = price;
        this.cur = cur;
        this.bidToken = bidToken;
    }

    public String getPrice() { return price; }
    public String getCur() { return cur; }
    public String getBidToken() { return bidToken; }
    public void sendWinNotice(Context context) { }
    public void sendLossNotice(Context context, BidLossCode code) { }
}
