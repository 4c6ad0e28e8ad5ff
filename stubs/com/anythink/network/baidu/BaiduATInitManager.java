/* Stand-in for the AnyThink (Taku) baidu network adapter's init manager: takes the privacy controller the app sets. */
package com.anythink.network.baidu;

public class BaiduATInitManager {
    private static final BaiduATInitManager INSTANCE = new BaiduATInitManager();

    public static BaiduATInitManager getInstance() { return INSTANCE; }

    public void setBaiduATCustomController(BaiduATCustomController c) { }
    public void setBDAdConfigBuilder(com.baidu.mobads.sdk.api.BDAdConfig.Builder b) { }
}
