/* Stand-in for the AnyThink (Taku) SDK's MixAdView (not served): the view of a mixed ad; a plain frame here. */
package com.anythink.core.common.nativead.render.api;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class MixAdView extends FrameLayout {
    public MixAdView(Context context) { super(context); }
}
