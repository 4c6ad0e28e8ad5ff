/* Stand-in for the AnyThink (Taku) ks network adapter's init manager: takes the privacy controller the app sets. */
package com.anythink.network.ks;

public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();

    public static KSATInitManager getInstance() { return INSTANCE; }

    public void setKSATCustomController(KSATCustomController c) { }
}
