/* Stand-in for the AnyThink (Taku) SDK's ThirdPartyFullScreenATView (not served): a network's ad over the full screen; a plain frame here. */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.ui.BaseMediaATView;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;
import com.anythink.core.common.nativead.AdViewConfig;

public class ThirdPartyFullScreenATView extends BaseMediaATView {
    public ThirdPartyFullScreenATView(Context context, AdResponse response, AdRequest<?> request, String placementId,
                                      int networkType, int format, BaseAd ad, AdViewConfig config) {
        super(context);
    }
}
