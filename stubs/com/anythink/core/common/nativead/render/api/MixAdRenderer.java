/* Stand-in for the AnyThink (Taku) SDK's MixAdRenderer (not served): makes a mixed ad's view, or shows the ad in the SDK's screen. */
package com.anythink.core.common.nativead.render.api;

import android.app.Activity;

import com.anythink.core.basead.params.AdShowParams;

public interface MixAdRenderer {
    MixAdView createView();
    void show(Activity activity, AdShowParams params, ShowCallback callback);

    /** Told how a show went. */
    interface ShowCallback { }
}
