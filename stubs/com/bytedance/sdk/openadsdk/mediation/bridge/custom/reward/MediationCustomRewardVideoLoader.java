/* Stand-in for the GroMore mediation's base of custom reward loaders. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {
}
