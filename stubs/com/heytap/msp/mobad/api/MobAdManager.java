/* Stand-in for the HeyTap (OPPO) ads SDK's manager: reports its version. */
package com.heytap.msp.mobad.api;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() { return INSTANCE; }

    public String getSdkVerName() { return "5.8.0"; }
}
