// Stand-in for the BeiZi SDK's DeviceEnvironment (ad SDK, not served): whether the device looks abnormal to the SDK; its checks don't run here, so it never does.
package com.dalrilor.fusion;

public final class DeviceEnvironment {
    private DeviceEnvironment() {
    }

    public static boolean isAbnormal() {
        return false;
    }
}
