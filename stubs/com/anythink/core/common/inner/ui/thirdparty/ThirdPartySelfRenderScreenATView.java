/* Stand-in for the AnyThink (Taku) SDK's ThirdPartySelfRenderScreenATView (not served): the app's own view of a network's ad, shown over the screen. */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.ui.BaseMediaATView;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;
import com.anythink.core.common.nativead.render.api.AdEventListener;

public class ThirdPartySelfRenderScreenATView extends BaseMediaATView {
    private final View adView;
    private AdEventListener eventListener;

    public ThirdPartySelfRenderScreenATView(Context context, AdResponse response, AdRequest<?> request, String placementId,
                                            int networkType, int format, BaseAd ad, View adView,
                                            ATNativeAdInfo.AdPrepareInfo prepareInfo) {
        super(context);
        this.adView = adView;
    }

    public void setMixNativeAdEventListener(AdEventListener listener) { eventListener = listener; }

    public void init() {
        addView(adView);
        if (eventListener != null) eventListener.onAdImpressed();
    }
}
