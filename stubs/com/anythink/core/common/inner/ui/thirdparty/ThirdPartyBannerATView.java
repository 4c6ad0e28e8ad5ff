/* Stand-in for the AnyThink (Taku) SDK's ThirdPartyBannerATView (not served): a network's ad as a banner; a plain frame here. */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.event.SimpleAdEventCallback;
import com.anythink.core.common.inner.ui.BaseMediaATView;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;

public class ThirdPartyBannerATView extends BaseMediaATView {
    public ThirdPartyBannerATView(Context context, BaseAd ad, AdResponse response, AdRequest<?> request, SimpleAdEventCallback callback) {
        super(context);
    }

    /** The part of the banner that was clicked; none is told apart here. */
    public int getClickedArea() { return 0; }
}
