/* Stand-in for the AnyThink (Taku) SDK's NativeAdInfo (not served): a network's native ad in a mixed ad, with its event handler. */
package com.anythink.core.common.inner.mixad.view;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.nativead.render.api.ThirdPartyNativeAdInfo;

public class NativeAdInfo extends ThirdPartyNativeAdInfo {
    private NativeAdEventHandler eventHandler;

    public NativeAdInfo(BaseAd ad) { super(ad); }

    public void setEventHandler(NativeAdEventHandler handler) { eventHandler = handler; }
}
