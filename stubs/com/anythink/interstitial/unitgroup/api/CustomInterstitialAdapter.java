/* Stand-in for the AnyThink (Taku) SDK's base of custom interstitial networks. */
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    protected CustomInterstitialEventListener mImpressListener;

    public abstract boolean isAdReady();
    public abstract void show(Activity activity);
}
