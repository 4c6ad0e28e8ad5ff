// Stand-in for the AnyThink (Taku) Huawei adapter's HuaweiATSplashBaseLoader (ad SDK, not served): the base of the
// adapter's two splash loaders, under the SDK's shortened fields: a the load listener, b the bidding listener,
// c the splash events, d whether the load is a bid.
package com.anythink.network.huawei;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import java.util.Map;

public abstract class HuaweiATSplashBaseLoader {
    protected ATCustomLoadListener a;
    protected ATBiddingListener b;
    protected CustomSplashEventListener c;
    protected boolean d;

    public HuaweiATSplashBaseLoader(ATCustomLoadListener loadListener) {
        a = loadListener;
    }

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract boolean isAdReady();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void show(Activity activity, ViewGroup container, CustomSplashEventListener listener);

    /** Reports a failed load to the load listener. */
    protected void a(String code, String message) {
        if (a != null) {
            a.onAdLoadError(code, message);
        }
    }
}
