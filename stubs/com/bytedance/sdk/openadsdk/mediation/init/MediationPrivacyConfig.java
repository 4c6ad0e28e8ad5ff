/* Stand-in for the GroMore mediation's privacy config base: the app overrides what it allows. */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
    public List<String> getCustomAppList() { return null; }
    public boolean isCanUseOaid() { return true; }
}
