/* Stand-in for the AnyThink (Taku) SDK's NativeAdEventHandler (not served): handles the events of one network's native ad. */
package com.anythink.core.common.inner.mixad.view;

import com.anythink.core.api.BaseAd;

public class NativeAdEventHandler {
    public final BaseAd ad;

    public NativeAdEventHandler(BaseAd ad) { this.ad = ad; }
}
