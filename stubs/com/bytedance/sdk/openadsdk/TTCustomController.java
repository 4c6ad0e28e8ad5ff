/* Stand-in for the Pangle (CSJ) SDK's privacy controller: the app overrides what it allows. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

public abstract class TTCustomController {
    public boolean isCanUseLocation() { return true; }
    public LocationProvider getTTLocation() { return null; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public String getMacAddress() { return null; }
    public String getDevOaid() { return null; }
    public String getDevImei() { return null; }
    public boolean alist() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public String getAndroidId() { return null; }
    public IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
