/* Stand-in for the AnyThink (Taku) GDT adapter's privacy controller: the app overrides what it allows. */
package com.anythink.network.gdt;

public abstract class GDTATCustomController {
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseMacAddress() { return true; }
    public boolean isCanUseDeviceId() { return true; }
}
