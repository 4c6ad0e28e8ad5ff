/* Stand-in for the GroMore mediation's slot options as a custom network reads them. */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    Map<String, Object> getExtraObject();
    String getWxAppId();
    boolean isMuted();
}
