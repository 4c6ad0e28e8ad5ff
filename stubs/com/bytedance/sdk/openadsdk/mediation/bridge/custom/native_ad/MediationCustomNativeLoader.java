/* Stand-in for the GroMore mediation's base of custom native (feed) loaders. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomLoader {
    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) { callLoadSuccess(); }

    public void onPause() { }
    public void onResume() { }
}
