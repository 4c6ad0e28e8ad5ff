/* Stand-in for the Baidu ads SDK's privacy switches. */
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    public static void setPermissionAppList(boolean allowed) { }
    public static void setPermissionLocation(boolean allowed) { }
    public static void setPermissionReadDeviceID(boolean allowed) { }
    public static void setPermissionStorage(boolean allowed) { }
    public static void setLimitPersonalAds(boolean limited) { }
}
