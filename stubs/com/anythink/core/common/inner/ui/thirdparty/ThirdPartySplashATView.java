/* Stand-in for the AnyThink (Taku) SDK's ThirdPartySplashATView (not served): a network's ad as a splash; a plain frame with the close button's shade. */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.event.SimpleAdEventCallback;
import com.anythink.core.common.inner.ui.BaseMediaATView;
import com.anythink.core.common.inner.ui.CloseShadeView;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;
import com.anythink.core.common.nativead.AdViewConfig;

public class ThirdPartySplashATView extends BaseMediaATView {
    private final CloseShadeView closeShadeView;

    public ThirdPartySplashATView(Context context, AdResponse response, AdRequest<?> request, SimpleAdEventCallback callback,
                                  String placementId, BaseAd ad, AdViewConfig config) {
        super(context);
        closeShadeView = new CloseShadeView(context);
        addView(closeShadeView);
    }

    public CloseShadeView getCloseShadeView() { return closeShadeView; }
    /** The plain splash here counts no time down. */
    public void setDontCountDown(boolean dontCountDown) { }
}
