// Stand-in for the ad SDK's Placement (not in the tree): the unit an ad was loaded for and its bid: price, scale, result and notice urls.
package com.belrenor.placement;

import com.belrenor.sdk.api.format.SDMLossInfo;

public class Placement {
    public String unitId = "";
    public double bidPrice;
    public double priceScale;
    public boolean isWin;
    public String winNoticeUrl = "";
    public String lossNoticeUrl = "";
    public SDMLossInfo lossInfo;
}
