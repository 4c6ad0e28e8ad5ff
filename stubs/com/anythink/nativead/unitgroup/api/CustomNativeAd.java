/* Stand-in for the AnyThink (Taku) SDK's native ad that a custom network hands back; its notify calls report events. */
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;

public abstract class CustomNativeAd extends BaseAd {
    public boolean isNativeExpress() { return false; }
    public View getAdMediaView(Object... objects) { return null; }
    public void notifyAdImpression() { }
    public void notifyAdClicked() { }
    public void notifyAdDislikeClick() { }
}
