/* Stand-in for the GroMore mediation's per-ad manager: load and show info. */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationBaseManager {
    List<MediationAdLoadInfo> getAdLoadInfo();
    MediationAdEcpmInfo getShowEcpm();
    void destroy();
}
