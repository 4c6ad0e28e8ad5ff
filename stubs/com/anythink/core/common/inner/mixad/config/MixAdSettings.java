/* Stand-in for the AnyThink (Taku) SDK's MixAdSettings (not served): a mixed ad with its position and config. */
package com.anythink.core.common.inner.mixad.config;

import com.anythink.core.common.nativead.ad.NativeMixAd;

import java.util.Map;

public class MixAdSettings {
    public final NativeMixAd ad;
    public final int position;
    public final Map<String, Object> config;

    public MixAdSettings(NativeMixAd ad, int position, Map<String, Object> config) {
        this.ad = ad;
        this.position = position;
        this.config = config;
    }
}
