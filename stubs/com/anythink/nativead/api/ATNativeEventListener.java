/* Stand-in for the AnyThink (Taku) SDK's native event listener. */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdClicked(ATNativeAdView view, ATAdInfo info);
    void onAdImpressed(ATNativeAdView view, ATAdInfo info);
    void onAdVideoStart(ATNativeAdView view);
    void onAdVideoProgress(ATNativeAdView view, int progress);
    void onAdVideoEnd(ATNativeAdView view);
}
