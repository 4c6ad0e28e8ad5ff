/* Stand-in for the AnyThink (Taku) SDK's ThirdPartyHalfScreenATView (not served): a network's ad over half the screen; a plain frame here. */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.ui.BaseMediaATView;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;
import com.anythink.core.common.nativead.AdViewConfig;

public class ThirdPartyHalfScreenATView extends BaseMediaATView {
    public ThirdPartyHalfScreenATView(Context context, AdResponse response, AdRequest<?> request, String placementId,
                                      int networkType, int format, BaseAd ad, AdViewConfig config) {
        super(context);
    }
}
