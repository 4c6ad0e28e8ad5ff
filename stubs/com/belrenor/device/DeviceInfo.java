// Stand-in for the ad SDK's DeviceInfo (not in the tree): the device facts and the timing a request carries.
package com.belrenor.device;

public class DeviceInfo {
    public String model = android.os.Build.MODEL;
    public String osVersion = android.os.Build.VERSION.RELEASE;
    public String language = java.util.Locale.getDefault().getLanguage();
    public long startTimeMillis;
    public long checkpointTimeMillis;
}
