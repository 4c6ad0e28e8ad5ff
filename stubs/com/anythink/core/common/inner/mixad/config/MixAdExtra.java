/* Stand-in for the AnyThink (Taku) SDK's MixAdExtra (not served): how a mixed ad is rendered: by the app or the SDK, full or half screen, with or without shake. */
package com.anythink.core.common.inner.mixad.config;

import com.anythink.core.common.model.AdExtra;

public class MixAdExtra extends AdExtra {
    private boolean selfRender = true;
    private int screenType = 1;
    private int renderMode = 2;

    public boolean isSelfRender() { return selfRender; }
    public int getScreenType() { return screenType; }
    public int getRenderMode() { return renderMode; }
}
