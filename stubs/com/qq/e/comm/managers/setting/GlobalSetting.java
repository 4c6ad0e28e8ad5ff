/* Stand-in for the GDT (YLH) SDK's global settings: takes what the app sets. */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    public static void setConvOptimizeInfo(Map<String, Boolean> info) { }
    public static void setEnableCollectAppInstallStatus(boolean enabled) { }
    public static void setChannel(int channel) { }
    public static void setExtraUserData(Map<String, String> data) { }
    public static void setPersonalizedState(int state) { }
    public static void setAgreePrivacyStrategy(boolean agree) { }
    public static void setAgreeReadDeviceId(boolean agree) { }
    public static void setAgreeReadAndroidId(boolean agree) { }
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) { }
}
