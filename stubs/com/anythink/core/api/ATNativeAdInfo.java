/* Stand-in for the AnyThink (Taku) SDK's ATNativeAdInfo: a native ad's info, with what is prepared for its views. */
package com.anythink.core.api;

public abstract class ATNativeAdInfo {
    public static class AdPrepareInfo { }
}
