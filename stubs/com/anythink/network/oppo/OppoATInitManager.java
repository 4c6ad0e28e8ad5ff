/* Stand-in for the AnyThink (Taku) oppo network adapter's init manager: takes the privacy controller the app sets. */
package com.anythink.network.oppo;

public class OppoATInitManager {
    private static final OppoATInitManager INSTANCE = new OppoATInitManager();

    public static OppoATInitManager getInstance() { return INSTANCE; }

    public void setCustomController(com.heytap.msp.mobad.api.MobCustomController c) { }
}
