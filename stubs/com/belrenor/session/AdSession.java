// Stand-in for the ad SDK's AdSession (not in the tree): one ad request's session: its unit, slot, bid, format and settings.
package com.belrenor.session;

import com.belrenor.admodel.AdSettings;

public class AdSession {
    public long id;
    public String unitId = "";
    public String slotId = "";
    public String bidId = "";
    public String requestId = "";
    public String sessionKey = "";
    public int adFormat;
    public int placementType;
    public int sessionType;
    public int format;
    public int adType;
    public String sessionTag = "";
    public AdSettings settings;
    public boolean fullScreen;
    public boolean rewardable;
    public int sourceType;
    public AdSettings appId;
}
