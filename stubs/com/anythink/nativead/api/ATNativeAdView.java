/* Stand-in for the AnyThink (Taku) SDK's view that event listeners receive: a plain FrameLayout. */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) { super(context); }
}
