/* Stand-in for the AnyThink (Taku) SDK's ATNativeAdCustomRender: the app's own view for a network's native ad. */
package com.anythink.core.api;

import android.view.View;

import java.util.Map;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeAdInfo info, Map<String, Object> params);
}
