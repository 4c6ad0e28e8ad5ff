/* Stand-in for the AnyThink (Taku) SDK's MixAdSource (not served): the network ad a mixed ad comes from. */
package com.anythink.core.common.inner.mixad.config;

import com.anythink.core.common.nativead.ad.NativeMixAd;

public class MixAdSource {
    public final NativeMixAd ad;

    public MixAdSource(NativeMixAd ad) { this.ad = ad; }
}
