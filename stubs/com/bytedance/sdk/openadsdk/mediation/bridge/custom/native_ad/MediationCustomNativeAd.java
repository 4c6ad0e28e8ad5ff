/* Stand-in for the GroMore mediation's feed ad that a custom network hands back. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

public abstract class MediationCustomNativeAd {
}
