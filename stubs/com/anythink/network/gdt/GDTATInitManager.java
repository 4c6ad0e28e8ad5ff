/* Stand-in for the AnyThink (Taku) gdt network adapter's init manager: takes the privacy controller the app sets. */
package com.anythink.network.gdt;

public class GDTATInitManager {
    private static final GDTATInitManager INSTANCE = new GDTATInitManager();

    public static GDTATInitManager getInstance() { return INSTANCE; }

    public void setGDTATCustomController(GDTATCustomController c) { }
}
