/* Stand-in for the AnyThink (Taku) SDK's ThirdPartyNativeAdInfo (not served): a network's native ad, with the app's custom render and its shake config. */
package com.anythink.core.common.nativead.render.api;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.mixad.shake.ShakeConfig;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyNativeAdInfo extends ATNativeAdInfo {
    private final BaseAd baseAd;
    private final Map<String, Object> adExtra = new HashMap<>();
    private final AdPrepareInfo prepareInfo = new AdPrepareInfo();
    private ATNativeAdCustomRender customRender;
    private ShakeConfig shakeConfig;

    public ThirdPartyNativeAdInfo(BaseAd baseAd) { this.baseAd = baseAd; }

    public BaseAd getBaseAd() { return baseAd; }
    public Map<String, Object> getAdExtra() { return adExtra; }
    public AdPrepareInfo getPrepareInfo() { return prepareInfo; }
    public ATNativeAdCustomRender getCustomRender() { return customRender; }
    public void setCustomRender(ATNativeAdCustomRender render) { customRender = render; }
    public ShakeConfig getShakeConfig() { return shakeConfig; }
    public void setShakeConfig(ShakeConfig config) { shakeConfig = config; }
}
