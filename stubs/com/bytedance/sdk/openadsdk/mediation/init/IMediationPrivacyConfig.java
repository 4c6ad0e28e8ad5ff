/* Stand-in for the GroMore mediation's privacy config. */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();
    boolean isProgrammaticRecommend();
    List<String> getCustomAppList();
    default List<String> getCustomDevImeis() { return null; }
    boolean isCanUseOaid();
}
