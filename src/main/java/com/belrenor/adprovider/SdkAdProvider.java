/*
 * Shows the ads in one AdItem for one AdSession using the SDK's own views. Rewarded and
 * interstitial ads are packed into an AdRecord and launched through BaseATActivity. Splash and
 * banner ads are views built here and kept in fields. The listener from setListener is passed to
 * each view at build time, so later changes do not reach views that already exist. destroy
 * releases both kept views and clears the fields, so a later call builds fresh ones.
 */
package com.belrenor.adprovider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belrenor.prefs.ScreenUtils;
import com.belrenor.china.formatbusiness.ui.BubbleVibrationAsseblemSplashATView;
import com.belrenor.china.formatbusiness.ui.BubbleVibrationSinglePictureSplashATView;
import com.belrenor.china.formatbusiness.ui.LeftSkipAsseblemSplashATView;
import com.belrenor.china.formatbusiness.ui.LeftSkipSinglePictureSplashATView;
import com.belrenor.preload.PreloadUtils;
import com.belrenor.error.OfferError;
import com.belrenor.render.AdRenderer;
import com.belrenor.renderer.AnimatedRenderer;
import com.belrenor.renderer.StaticRenderer;
import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdRecord;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.session.AdSession;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.ads2.AdEventHandler;
import com.belrenor.ads2.AdsRegistry;
import com.belrenor.lifecycle.ClickTargetChecks;
import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;
import com.belrenor.sdk.basead.ui.BaseATActivity;
import com.belrenor.sdk.basead.ui.BaseBannerATView;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;
import com.belrenor.sdk.basead.ui.BaseSplashATView;
import com.belrenor.sdk.basead.ui.MraidBannerATView;
import com.belrenor.sdk.basead.ui.MraidSplashATView;
import com.belrenor.sdk.basead.ui.SdkBannerATView;
import com.belrenor.sdk.basead.ui.SinglePictureBottomSlideSplashATView;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;
import com.belrenor.sdk.basead.ui.h5template.WTWebViewSplashATView;

import java.lang.reflect.Constructor;
import java.util.Map;

public final class SdkAdProvider implements com.belrenor.adprovider.AdProvider {
    public AdItem adConfig;
    public final AdSession adInfo;
    public AdCloseListener listener;
    /**
     * Splash view built by the latest showSplash call; destroy releases it.
     */
    public BaseSplashATView splashView;
    /**
     * Banner view cached by getBannerView; it stays the same until destroy clears it.
     */
    public BaseBannerATView bannerView;

    public SdkAdProvider(AdItem item, AdSession info) {
        this.adConfig = item;
        this.adInfo = info;
    }

    @Override
    public void setListener(AdEventHandler L) {
        this.listener = L;
    }

    @Override
    public void destroy() {
        if (splashView != null) {
            splashView.destroy();
            splashView = null;
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public boolean isAdReady() {
        AdItem item = adConfig;
        if (item == null) {
            return false;
        }
        // When resolveMode is 2 the item must also be marked resolved. In every other case the
        // answer comes from PreloadUtils, using the item and the session.
        if (item.resolveMode == 2 && !item.resolved) {
            return false;
        }
        return PreloadUtils.isReadyToShow(item, adInfo);
    }

    @Override
    public void showRewardedVideo(Activity activity, Map strings, String id, String adId, String encrypt, boolean loaded) {
        // The callback is stored under id, the same value written below as the record's message,
        // and it is registered before the activity is launched.
        AdsRegistry.registry.callbacks.put(id, new AppR(this, strings, encrypt, id));
        AdRecord r = new AdRecord();
        r.item = adConfig;
        r.message = id;
        // Rewarded records carry adType 1 and the loaded flag. showInterstitial uses 3 and never
        // sets loaded.
        r.adType = 1;
        r.source = adInfo;
        r.state = ScreenUtils.getOrientation(activity);
        r.adId = adId;
        r.loaded = loaded;
        BaseATActivity.launch(activity, r);
    }

    @Override
    public void showInterstitial(Activity activity, Map strings, String id, String adId, String encrypt) {
        AdsRegistry.registry.callbacks.put(id, new InterstitialCallback(this, strings, encrypt, id));
        AdRecord r = new AdRecord();
        r.item = adConfig;
        r.message = id;
        r.adType = 3;
        r.source = adInfo;
        r.state = ScreenUtils.getOrientation(activity);
        r.adId = adId;
        BaseATActivity.launch(activity, r);
    }

    @Override
    public void showSplash(ViewGroup view, Map strings, boolean dontCountDown) {
        // adConfig must be non-null here because it is read without a check, unlike in isAdReady.
        int t = adConfig.getAdType();
        if (t == 3) {
            // Type 3 uses the H5 web view only when its template is ready. Without the template,
            // zMode 1 drops through to the native views below. Any other zMode reports error 40002
            // to the listener, if one is set, and shows nothing.
            if (PreloadUtils.isFallbackReady(adConfig)) {
                splashView = new WTWebViewSplashATView(view.getContext(), adInfo, adConfig, listener);
                splashView.setAdExtraInfoMap(strings);
                splashView.setDontCountDown(dontCountDown);
                view.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return;
            } else if (adConfig.settings.zMode != 1) {
                if (listener != null)
                    listener.onShowFailed(new OfferError("40002", "Splash show without h5 template html!"));
                return;
            }
        } else if (t == 2) {
            // Type 2 always gets the MRAID view, with no readiness check.
            splashView = new MraidSplashATView(view.getContext(), adInfo, adConfig, listener);
            splashView.setAdExtraInfoMap(strings);
            splashView.setDontCountDown(dontCountDown);
            view.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }

        // Cleared so that the null checks below show whether a styled variant was built during
        // this call.
        splashView = null;
        // Styled variants are tried only when the style or template check passes. gateTimeout 1
        // picks the single-picture form and 3 picks the assembled form; any other value builds
        // nothing here.
        if (ClickTargetChecks.isSplashStyle(adConfig, adInfo) || ClickTargetChecks.isSplashTemplate(adConfig, adInfo)) {
            // each optional view is loaded through its class and built reflectively; failures fall back below
            if (ClickTargetChecks.isBubbleVibration(adConfig, adInfo) && 1 == adConfig.gateTimeout) {
                try {
                    int gravity = BubbleVibrationSinglePictureSplashATView.GRAVITY;
                    Constructor<?> constructor = BubbleVibrationSinglePictureSplashATView.class.getConstructor(Context.class, AdSession.class, AdUnitBase.class, AdCloseListener.class);
                    splashView = (BaseSplashATView) constructor.newInstance(view.getContext(), adInfo, adConfig, listener);
                } catch (Throwable th) {
                }
            } else if (ClickTargetChecks.isBubbleVibration(adConfig, adInfo) && 3 == adConfig.gateTimeout) {
                try {
                    int gravity = BubbleVibrationAsseblemSplashATView.GRAVITY;
                    Constructor<?> constructor = BubbleVibrationAsseblemSplashATView.class.getConstructor(Context.class, AdSession.class, AdUnitBase.class, AdCloseListener.class);
                    splashView = (BaseSplashATView) constructor.newInstance(view.getContext(), adInfo, adConfig, listener);
                } catch (Throwable th) {
                }
            } else if (ClickTargetChecks.isLeftSkip(adConfig, adInfo) && 1 == adConfig.gateTimeout) {
                try {
                    int trans = LeftSkipSinglePictureSplashATView.TRANS;
                    Constructor<?> constructor = LeftSkipSinglePictureSplashATView.class.getConstructor(Context.class, AdSession.class, AdUnitBase.class, AdCloseListener.class);
                    splashView = (BaseSplashATView) constructor.newInstance(view.getContext(), adInfo, adConfig, listener);
                } catch (Throwable th) {
                }
            } else if (ClickTargetChecks.isLeftSkip(adConfig, adInfo) && 3 == adConfig.gateTimeout) {
                try {
                    int trans = LeftSkipAsseblemSplashATView.TRANS;
                    Constructor<?> constructor = LeftSkipAsseblemSplashATView.class.getConstructor(Context.class, AdSession.class, AdUnitBase.class, AdCloseListener.class);
                    splashView = (BaseSplashATView) constructor.newInstance(view.getContext(), adInfo, adConfig, listener);
                } catch (Throwable th) {
                }
            }
        }
        // Fallback when no variant was built. A single-picture ad gets the bottom-slide view only
        // when orientation is 2 and maxItems is not 2. For example, orientation 2 with maxItems 3
        // slides, while orientation 2 with maxItems 2 uses the plain single-picture view.
        if (splashView == null && BaseSdkSplashATView.isSinglePicture(adConfig, adInfo.settings)) {
            if (adInfo.settings.orientation == 2 && adInfo.settings.maxItems != 2) {
                splashView = new SinglePictureBottomSlideSplashATView(view.getContext(), adInfo, adConfig, listener);
            } else {
                splashView = new SinglePictureSplashATView(view.getContext(), adInfo, adConfig, listener);
            }
        } else if (splashView == null) {
            if (adInfo.settings.nightMode == 2 && adInfo.settings.maxItems != 2) {
                splashView = new AsseblemCardSplashATView(view.getContext(), adInfo, adConfig, listener);
            } else {
                splashView = new AsseblemSplashATView(view.getContext(), adInfo, adConfig, listener);
            }
        }
        // splashView is never null here, because one of the four fallback views is built whenever
        // no variant was.
        splashView.setAdExtraInfoMap(strings);
        splashView.setDontCountDown(dontCountDown);
        view.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View getBannerView(Context context) {
        // Built lazily, at most once. The method returns null while nothing is cached and the ad
        // is not ready, and after that it returns the cached view until destroy.
        if (bannerView == null && isAdReady()) {
            // shouldDirectLoad chooses the MRAID banner over the SDK banner.
            if (adConfig.shouldDirectLoad()) {
                bannerView = new MraidBannerATView(context, adInfo, adConfig, listener);
            } else {
                bannerView = new SdkBannerATView(context, adInfo, adConfig, listener);
            }
        }
        return bannerView;
    }

    @Override
    public AdRenderer createRenderer(Context ctx, AdItem src, AdSession dest, boolean index) {
        // The flag chooses the renderer class and is also passed on to it.
        if (index) {
            return new AnimatedRenderer(ctx, src, dest, index);
        } else {
            return new StaticRenderer(ctx, src, dest, index);
        }
    }
}
