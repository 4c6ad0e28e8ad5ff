// Stand-in for the ad SDK's AdParser (not in the tree): turns an ad server's answer into an ad; with no ad server here there is no offer format to read, so it gives no ad.
package com.belrenor.bidding;

import com.belrenor.admodel.TemplateAdItem;

import org.json.JSONObject;

public class AdParser {
    public static TemplateAdItem parse(String bidId, JSONObject response, String raw, int adType, boolean fromCache) {
        return null;
    }
}
