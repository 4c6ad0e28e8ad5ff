/* Stand-in for the AnyThink (Taku) toutiao network adapter's init manager: takes the privacy controller the app sets. */
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    public static TTATInitManager getInstance() { return INSTANCE; }

    public void setTtCustomController(com.bytedance.sdk.openadsdk.TTCustomController c) { }
}
