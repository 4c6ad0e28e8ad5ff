/* Stand-in for the AnyThink (Taku) vivo network adapter's init manager: takes the privacy controller the app sets. */
package com.anythink.network.vivo;

public class VivoATInitManager {
    private static final VivoATInitManager INSTANCE = new VivoATInitManager();

    public static VivoATInitManager getInstance() { return INSTANCE; }

    public void setCustomController(com.vivo.mobilead.model.VCustomController c) { }
}
