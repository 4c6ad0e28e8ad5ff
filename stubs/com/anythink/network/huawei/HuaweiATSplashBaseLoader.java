// Stand-in for the AnyThink (Taku) Huawei adapter's HuaweiATSplashBaseLoader (ad SDK, not served): the base of the
// adapter's two splash loaders: the load listener, the bidding listener, the splash events and whether the load is a
// bid.
package com.anythink.network.huawei;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import java.util.Map;

public abstract class HuaweiATSplashBaseLoader {
    protected ATCustomLoadListener mLoadListener;
    protected ATBiddingListener mBiddingListener;
    protected CustomSplashEventListener mSplashEventListener;
    protected boolean isBidding;

    public HuaweiATSplashBaseLoader(ATCustomLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract boolean isAdReady();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void show(Activity activity, ViewGroup container, CustomSplashEventListener listener);

    /** Reports a failed load to the load listener. */
    protected void notifyATLoadFail(String code, String message) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(code, message);
        }
    }
}
