/*
 * Loads a Huawei splash ad into a SplashAd object, keeps it until show time, and then places the
 * ad's SplashView in the host container. loadCustomNetworkAd checks the ad id and the Activity
 * context, then waits for SDK init before loadAd builds the request and its listeners. onAdLoaded
 * reports success through HuaweiATInitManager, adding bidding info when bidding. show takes the
 * view from splashAd, wires the display listener, attaches the view and calls showAd. The
 * dismissed and showFailed flags keep dismiss and notifyShowFailed to one report each, and destory
 * clears the listeners and tears the view down one second later.
 */
package com.anythink.network.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.SplashAd;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

import java.util.Map;

/**
 * 华为开屏自定义load cache流程
 */

public class HuaweiATSplashLoadCacheLoader extends HuaweiATSplashBaseLoader {

    private final static String TAG = "HuaweiATSplashLoadCacheLoader";

    /**
     * Created in loadAd and cleared in destory; isAdReady and show both depend on it being
     * non-null.
     */
    private SplashAd splashAd;
    private ATBaseAdAdapter adapter;
    private String placementId;
    private SplashLoadListener splashLoadListener;
    private SplashAdDisplayListener displayListener;
    /**
     * Set by dismiss, so a click-triggered dismissal and the SDK's onAdDismissed together still
     * give one onSplashAdDismiss.
     */
    private boolean dismissed = false;
    /**
     * Only assigned in show; teardown code uses it when set and otherwise falls back to
     * splashAd.getSplashView().
     */
    private SplashView splashView;

    /**
     * Keeps notifyShowFailed to one onSplashAdShowFail, however many show-time checks fail.
     */
    private boolean showFailed = false;

    /**
     * The load listener goes to the base class; the adapter is kept only to post the delayed
     * dismissal after a click.
     */
    public HuaweiATSplashLoadCacheLoader(ATCustomLoadListener loadListener, ATBaseAdAdapter baseAd) {
        super(loadListener);
        adapter = baseAd;
    }

    @Override
    public void destory() {
        // Listeners are cleared first, so SDK callbacks that arrive during the delayed teardown
        // reach no listener.
        splashLoadListener = null;
        displayListener = null;
        mSplashEventListener = null;
        mLoadListener = null;
        if (splashView != null) {
            // Teardown of a shown view runs 1000 ms later on the view's own queue rather than
            // immediately.
            splashView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Listeners are detached from the view before destroyView, and any
                        // exception is only logged when network debug logging is on.
                        splashView.setAdListener(null);
                        splashView.setSplashLoadListener(null);
                        splashView.setAdDisplayListener(null);
                        splashView.destroyView();
                        splashView.removeAllViews();
                        splashView = null;
                    } catch (Throwable e) {
                        if (ATSDK.isNetworkLogDebug()) {
                            Log.e(getClass().getSimpleName(), "destroy() >>> splashView error: " + e.getMessage());
                        }
                    }
                }
            }, 1000);
        } else if (splashAd != null) {
            // If show never ran, the loaded ad's view is destroyed right away without the delay.
            SplashView sv = splashAd.getSplashView();
            if (sv != null) {
                sv.destroyView();
            }
        }
        try {
            if (splashAd != null) {
                // Dropping splashAd makes isAdReady return false from now on.
                splashAd.setSplashListener(null);
                splashAd = null;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdReady() {
        // Ready means a load has started and the SDK reports the ad as loaded.
        return splashAd != null && splashAd.isLoaded();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        placementId = ATInitMediation.getStringFromMap(serverExtra, "ad_id");
        // Context is checked first for the message: a null context reports "context is null." even
        // when the id is also empty.
        if (TextUtils.isEmpty(placementId) || context == null) {
            notifyATLoadFail("", context == null ? "context is null." : "AdId is empty.");
            return;
        }

        // A non-Activity context fails before any SDK init is attempted.
        if (!(context instanceof Activity)) {
            notifyATLoadFail("", "context must be activity.");
            return;
        }
        // Loading waits for asynchronous init; an init failure is reported with an empty error
        // code.
        HuaweiATInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadAd(context, serverExtra, localExtra);
            }

            @Override
            public void onFail(String errorMsg) {
                notifyATLoadFail("", errorMsg);
            }
        });
    }

    @Override
    public void show(Activity activity, ViewGroup container, CustomSplashEventListener splashEventListener) {
        // The listener is stored before the checks so notifyShowFailed can reach it.
        mSplashEventListener = splashEventListener;
        if (splashAd == null || container == null) {
            notifyShowFailed("splashAd or container is null.");
            return;
        }

        splashView = splashAd.getSplashView();
        if (splashView == null) {
            notifyShowFailed("splashView is null.");
            return;
        }

        // Shows are reported from onAdShowed; a click is reported at once and followed by a
        // dismissal 500 ms later on the main thread.
        displayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                if (mSplashEventListener != null) {
                    mSplashEventListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (mSplashEventListener != null) {
                    mSplashEventListener.onSplashAdClicked();
                }
                // Without an adapter a click never leads to an automatic dismissal.
                if (adapter != null) {
                    adapter.postOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 500);
                }
            }
        };

        // The display listener is attached before the view enters the container and showAd runs,
        // so onAdShowed has a receiver.
        splashView.setAdDisplayListener(displayListener);
        container.setVisibility(View.VISIBLE);
        container.addView(splashView);

        splashAd.showAd(false);
    }

    /**
     * Reports show failure with code "4006" and the given message, at most once per loader.
     */
    private void notifyShowFailed(String msg) {
        if (showFailed) return;
        showFailed = true;
        if (mSplashEventListener != null) {
            mSplashEventListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", msg));
        }
    }

    /**
     * Single path for dismissal, used by both the click runnable and the SDK's onAdDismissed.
     */
    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (mSplashEventListener != null) {
            mSplashEventListener.onSplashAdDismiss();
        }
    }

    private void loadAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // localExtra must be non-null, since containsKey is called on it directly.
        splashAd = new SplashAd(context);
        int orientation;

        // Orientation is resolved in priority order: huawei_splash_orientation, then
        // ad_orientation (both in localExtra), then orientation in serverExtra, then the current
        // screen. Each mapping is 1 to 1, 2 to 0 and anything else to 14; for example,
        // ad_orientation 2 with server orientation 1 gives 0 because localExtra is checked first.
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
        splashAd.setAudioFocusType(1);
        // createAdParam receives the base class's isBidding flag along with both extras maps.
        AdParam adParam = HuaweiATInitManager.getInstance().createAdParam(isBidding, placementId, localExtra, serverExtra);
        //设置参数并请求广告
        splashAd.setAdParam(adId, orientation, adParam);

        // onAdShowStart is left empty because the show event comes from the display listener; SDK
        // errors become show failures with the SDK code as the platform code, bypassing the
        // showFailed guard.
        splashAd.setSplashListener(new SplashListener() {
            @Override
            public void onAdShowStart() {
            }

            @Override
            public void onAdDismissed() {
                dismiss();
            }

            @Override
            public void onAdError(int errorCode) {
                if (mSplashEventListener != null) {
                    mSplashEventListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", String.valueOf(errorCode), "splash ad show error"));
                }
            }
        });

        splashLoadListener = new SplashLoadListener() {
            @Override
            public void onAdLoaded() {
                // Bidding info is fetched only when bidding and the ad reports loaded; otherwise
                // null is passed.
                BiddingInfo biddingInfo = isBidding ? splashAd != null && splashAd.isLoaded() ? splashAd.getBiddingInfo() : null : null;
                HuaweiATInitManager.getInstance().notifyLoadSucceed(splashAd, isBidding, biddingInfo, mLoadListener, mBiddingListener);
            }

            @Override
            public void onAdFailed(int errorCode) {
                // The view is released before the failure is reported, with the SDK code as a
                // string and an empty message.
                releaseSplashView();
                notifyATLoadFail(String.valueOf(errorCode), "");
            }
        };
        splashAd.loadAd(splashLoadListener);
    }

    /**
     * Unlike destory, this runs at once, keeps splashAd and swallows any exception.
     */
    private void releaseSplashView() {
        try {
            if (splashView != null) {
                splashView.destroyView();
                splashView = null;
            } else if (splashAd != null) {
                SplashView sv = splashAd.getSplashView();
                if (sv != null) {
                    sv.destroyView();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取屏幕方向
     */
    private int getScreenOrientation(Context context) {
        // Landscape maps to 0 and every other configuration to 1, the same values used for extras
        // 2 and 1 above.
        int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return 0;
            default:
                return 1;
        }
    }
}
