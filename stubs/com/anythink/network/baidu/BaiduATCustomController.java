/* Stand-in for the AnyThink (Taku) Baidu adapter's privacy controller: the app overrides what it allows. */
package com.anythink.network.baidu;

public abstract class BaiduATCustomController {
    public boolean getPermissionAppList() { return true; }
    public boolean getPermissionAppUpdate() { return true; }
    public boolean getPermissionLocation() { return true; }
    public boolean getPermissionStorage() { return true; }
    public boolean getPermissionReadDeviceID() { return true; }
}
