/* Stand-in for the AnyThink (Taku) SDK's BaseMediaATView (not served): the base of the SDK's views of a network's ad; a plain frame here. */
package com.anythink.core.common.inner.ui;

import android.content.Context;

import com.anythink.core.common.nativead.render.api.MixAdView;

public abstract class BaseMediaATView extends MixAdView {
    public BaseMediaATView(Context context) { super(context); }

    /** Told when the user dislikes the ad. */
    public interface DislikeListener {
        void onDislikeClick();
    }
}
