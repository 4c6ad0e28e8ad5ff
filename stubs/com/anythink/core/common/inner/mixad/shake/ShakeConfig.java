/* Stand-in for the AnyThink (Taku) SDK's ShakeConfig (not served): the shake interaction of a mixed ad; it makes the config of the shake view. */
package com.anythink.core.common.inner.mixad.shake;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.mixad.config.MixAdExtra;
import com.anythink.core.common.nativead.AdViewConfig;

public class ShakeConfig {
    public ShakeConfig(Context context, BaseAd ad, MixAdExtra extra) { }

    public AdViewConfig createViewConfig(int width, int height, View anchor) { return new AdViewConfig(width, height); }
}
