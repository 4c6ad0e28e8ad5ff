/* Stand-in for the AnyThink (Taku) SDK's MixAdClickType (not served): the kinds of click on a mixed ad. */
package com.anythink.core.common.inner.mixad.constant;

public final class MixAdClickType {
    public static final int CLICK_NORMAL = 0;
    public static final int CLICK_SHADE = 1;

    private MixAdClickType() { }
}
