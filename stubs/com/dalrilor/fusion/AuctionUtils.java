// Stand-in for the BeiZi SDK's AuctionUtils (ad SDK, not served): an ad's auction info, and the parameters of the
// win and loss notices that a network is sent after an auction.
package com.dalrilor.fusion;

import java.util.HashMap;
import java.util.Map;

public class AuctionUtils {
    public static class AuctionParams {
        public static Map<String, Object> createWinParams(int ecpm, int highestLossPrice, String adnId, int lossReason) {
            Map<String, Object> params = new HashMap<>();
            params.put("expectCostPrice", ecpm);
            params.put("highestLossPrice", highestLossPrice);
            params.put("adnId", adnId);
            params.put("lossReason", lossReason);
            return params;
        }

        public static Map<String, Object> createLossParams(int winPrice, int lossReason, String adnId,
                                                           String lossReasonText, int reasonCode) {
            Map<String, Object> params = new HashMap<>();
            params.put("winPrice", winPrice);
            params.put("lossReason", lossReasonText != null ? lossReasonText : String.valueOf(lossReason));
            params.put("adnId", adnId);
            params.put("reasonCode", reasonCode);
            return params;
        }
    }
}
