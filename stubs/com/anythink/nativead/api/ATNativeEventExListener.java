/* Stand-in for the AnyThink (Taku) SDK's native event listener with extras. */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventExListener extends ATNativeEventListener {
    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo info, boolean success);
    void onAdActReward(ATAdInfo info, int inAdReward);
    void onAdActRewardSuccess(ATAdInfo info);
}
