/* Stand-in for the AnyThink (Taku) SDK's client bidding notice that a custom network implements. */
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    ATAdConst.CURRENCY getNoticePriceCurrency();
    void notifyBidDisplay(boolean displayed, double price);
    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra);
    void notifyBidWin(double winPrice, double highestLossPrice, Map<String, Object> extra);
}
