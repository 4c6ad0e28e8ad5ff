/* Stand-in for the AnyThink (Taku) SDK's base of custom network adapters. */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.common.model.UnitGroupInfo;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);
    public abstract String getNetworkName();
    public abstract String getNetworkPlacementId();
    public abstract String getNetworkSDKVersion();
    public void destory() { }

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        return false;
    }

    public UnitGroupInfo getUnitGroupInfo() { return null; }

    public void postOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public void onPause(Activity activity) { }
    public void onResume(Activity activity) { }
    public void onDestroy(Activity activity) { }
}
