/* Stand-in for the AnyThink (Taku) SDK's ThirdPartyNativeTemplateView (not served): a network's ad in a template; a plain frame of the template's size here. */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.ui.BaseMediaATView;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;

public class ThirdPartyNativeTemplateView extends BaseMediaATView {
    private int width;
    private int height;

    public ThirdPartyNativeTemplateView(Context context, AdRequest<?> request, AdResponse response, boolean mixed,
                                        DislikeListener dislikeListener, BaseAd ad) {
        super(context);
    }

    public void init(int width, int height, int templateStyle) {
        this.width = width;
        this.height = height;
    }

    public int getMediaViewWidth() { return width; }
    public int getMediaViewHeight() { return height; }
}
