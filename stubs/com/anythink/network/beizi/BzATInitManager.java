/* Stand-in for the AnyThink (Taku) beizi network adapter's init manager: takes the privacy controller the app sets. */
package com.anythink.network.beizi;

public class BzATInitManager {
    private static final BzATInitManager INSTANCE = new BzATInitManager();

    public static BzATInitManager getInstance() { return INSTANCE; }

    public void setDalriLorCustomController(com.dalrilor.fusion.DalriLorCustomController c) { }
}
