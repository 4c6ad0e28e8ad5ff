/* Stand-in for the GroMore mediation's base of custom fullvideo loaders. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomFullVideoLoader extends MediationCustomLoader {
}
