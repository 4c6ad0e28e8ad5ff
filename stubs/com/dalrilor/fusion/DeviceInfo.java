// Stand-in for the BeiZi SDK's DeviceInfo (ad SDK, not served): the device's build facts, read from android.os.Build.
package com.dalrilor.fusion;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
