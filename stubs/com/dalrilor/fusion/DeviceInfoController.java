// Stand-in for the BeiZi SDK's DeviceInfoController (ad SDK, not served): the device facts its init may read; by default it reads none and allows what the app has not limited.
package com.dalrilor.fusion;

public abstract class DeviceInfoController {
    public LocationData getLocation() {
        return null;
    }

    public boolean isUnrestricted() {
        return true;
    }

    public boolean isNormalEnvironment() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getUserAgent() {
        return null;
    }
}
