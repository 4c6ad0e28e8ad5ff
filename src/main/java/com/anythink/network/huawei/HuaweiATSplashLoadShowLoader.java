/*
 * Loads a Huawei splash ad directly into a SplashView and later adds that same view to the host
 * container. After SDK init, loadAd creates the load and display listeners, resolves the
 * orientation and calls load; onAdLoaded reports success with bidding info when bidding. The show
 * event comes from the view's first pre-draw rather than from an SDK display callback. Dismissal
 * arrives from the SDK or 500 ms after a click, both through loadListener.onAdDismissed and
 * guarded by dismissed. Load failures release the view at once, while destory releases it after
 * one second.
 */
package com.anythink.network.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.Map;

/**
 * 华为开屏自定义load show流程
 */

public class HuaweiATSplashLoadShowLoader extends HuaweiATSplashBaseLoader {

    private final static String TAG = "HuaweiATSplashLoadShowLoader";

    /**
     * Used only to post the delayed dismissal after a click.
     */
    private ATBaseAdAdapter adapter;
    private String placementId;
    /**
     * Kept in a field so the click runnable can call its onAdDismissed; once destory nulls it, a
     * pending click dismissal does nothing.
     */
    private SplashView.SplashAdLoadListener loadListener;
    private SplashAdDisplayListener displayListener;
    /**
     * Ensures onSplashAdDismiss fires once, whether the SDK or the click path dismisses first.
     */
    private boolean dismissed;

    /**
     * Set by the first pre-draw so onSplashAdShow is reported only once.
     */
    private boolean showNotified = false;

    /**
     * Both the loaded ad and the displayed view; it is null before loadAd and after releaseView.
     */
    private SplashView splashView;

    public HuaweiATSplashLoadShowLoader(ATCustomLoadListener loadListener, ATBaseAdAdapter baseAd) {
        super(loadListener);
        adapter = baseAd;
    }

    @Override
    public void destory() {
        // Listeners are cleared before the delayed release, so late SDK callbacks reach no
        // listener.
        loadListener = null;
        displayListener = null;
        mSplashEventListener = null;
        mLoadListener = null;
        // Release runs 1000 ms later on the view's queue; with no view, nothing is torn down.
        if (splashView != null) {
            splashView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        releaseView();
                    } catch (Throwable e) {
                        if (ATSDK.isNetworkLogDebug()) {
                            Log.e(getClass().getSimpleName(), "destroy() >>> error: " + e.getMessage());
                        }
                    }
                }
            }, 1000);
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdReady() {
        // Ready means a view exists and the SDK reports it loaded; after a load failure the view
        // is gone, so this is false.
        return splashView != null && splashView.isLoaded();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        placementId = ATInitMediation.getStringFromMap(serverExtra, "ad_id");
        // With a null context the message is "context is null." even if the id is also empty.
        if (TextUtils.isEmpty(placementId) || context == null) {
            notifyATLoadFail("", context == null ? "context is null." : "AdId is empty.");
            return;
        }
        if (!(context instanceof Activity)) {
            notifyATLoadFail("", "context must be activity.");
            return;
        }
        HuaweiATInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadAd(context, serverExtra, localExtra);
            }

            @Override
            public void onFail(String errorMsg) {
                // Init failure goes through handleLoadError; releaseView does nothing when no view
                // exists yet.
                handleLoadError("", errorMsg);
            }
        });
    }

    @Override
    public void show(Activity activity, ViewGroup container, CustomSplashEventListener splashEventListener) {
        // If the view or container is null, this returns without any event.
        this.mSplashEventListener = splashEventListener;
        if (splashView != null && container != null) {
            // The pre-draw hook is registered before the view is added, so it is in place for the
            // first frame.
            waitForFirstDraw();
            container.setVisibility(View.VISIBLE);
            container.addView(splashView);
        }
    }

    private void loadAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        loadListener = new SplashView.SplashAdLoadListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                handleLoadError(String.valueOf(errorCode), "");
            }

            @Override
            public void onAdLoaded() {
                // Bidding info is passed only when bidding and the view reports loaded; otherwise
                // null.
                BiddingInfo biddingInfo = isBidding ? splashView != null && splashView.isLoaded() ? splashView.getBiddingInfo() : null : null;
                HuaweiATInitManager.getInstance().notifyLoadSucceed(splashView, isBidding, biddingInfo, mLoadListener, mBiddingListener);
            }

            @Override
            public void onAdDismissed() {
                // Reached both from the SDK and from the click runnable, so the flag is what
                // limits dismissal to one event.
                if (!dismissed) {
                    dismissed = true;
                    if (mSplashEventListener != null) {
                        mSplashEventListener.onSplashAdDismiss();
                    }
                }
            }
        };

        displayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClick() {

                if (mSplashEventListener != null) {
                    mSplashEventListener.onSplashAdClicked();
                }

                if (adapter != null) {
                    adapter.postOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadListener != null) {
                                loadListener.onAdDismissed();
                            }
                        }
                    }, 500);
                }
            }
        };

        // The view is built from the Activity context checked in loadCustomNetworkAd.
        splashView = new SplashView(context);
        int orientation;
        // Orientation priority is huawei_splash_orientation, ad_orientation, server orientation,
        // then the screen; each maps 1 to 1, 2 to 0, and other values to 14. For example,
        // huawei_splash_orientation 5 gives 14 even if ad_orientation is 1.
        if (localExtra.containsKey("huawei_splash_orientation")) {
            int realOrientation = ATInitMediation.getIntFromMap(localExtra, "huawei_splash_orientation");
            if (realOrientation == 1) {
                orientation = 1;
            } else if (realOrientation == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else if (localExtra.containsKey("ad_orientation")) {
            int realOrientation = ATInitMediation.getIntFromMap(localExtra, "ad_orientation");
            if (realOrientation == 1) {
                orientation = 1;
            } else if (realOrientation == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else if (serverExtra.containsKey("orientation")) {
            int realOrientation = ATInitMediation.getIntFromMap(serverExtra, "orientation");
            if (realOrientation == 1) {
                orientation = 1;
            } else if (realOrientation == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else {
            orientation = getScreenOrientation(context);
        }
        String adId = placementId;
        //设置触发音频播放的焦点类型
        splashView.setAudioFocusType(1);
        // The display listener is set before load so clicks are caught from the start.
        splashView.setAdDisplayListener(displayListener);
        //设置参数并请求广告
        AdParam adParam = HuaweiATInitManager.getInstance().createAdParam(isBidding, placementId, localExtra, serverExtra);
        // load both requests the ad and registers loadListener for its result.
        splashView.load(adId, orientation, adParam, loadListener);
    }

    /**
     * The view is released before the failure is reported, so isAdReady is already false when
     * listeners hear of it.
     */
    private void handleLoadError(String errorCode, String errorMsg) {
        releaseView();
        notifyATLoadFail(errorCode, errorMsg);
    }

    private void releaseView() {
        try {
            PPSSplashView sv = splashView;
            if (sv != null) {
                // Listeners are detached before destroyView; any exception is swallowed and leaves
                // splashView as it was.
                sv.setAdListener(null);
                sv.setSplashLoadListener(null);
                sv.setAdDisplayListener(null);
                sv.destroyView();
                sv.removeAllViews();
                splashView = null;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取屏幕方向
     */
    private int getScreenOrientation(Context context) {
        // Landscape gives 0 and any other configuration gives 1, matching the extras mapping for 2
        // and 1.
        int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Registers a one-shot pre-draw listener on the view that reports the show when the view is
     * first about to draw.
     */
    public void waitForFirstDraw() {
        if (splashView != null) {
            splashView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    try {
                        if (splashView != null) {
                            // The listener removes itself on its first call, so later frames do
                            // not run it.
                            splashView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (null != mSplashEventListener && !showNotified) {
                        showNotified = true;
                        mSplashEventListener.onSplashAdShow();
                    }
                    // Returning false cancels this drawing pass; the view draws on a later pass,
                    // after the listener is gone.
                    return false;
                }
            });
        }
    }
}
