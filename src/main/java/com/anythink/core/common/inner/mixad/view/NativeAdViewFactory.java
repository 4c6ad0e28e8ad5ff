/*
 * Turns a mixed native ad into a displayable view, or starts the full-screen activity that shows
 * it. One constructor takes ready-made MixAdInfo, and the other assembles it from AdLoadParams.
 * createView reads the response's network type and MixAdExtra flags, then picks a custom-rendered
 * wrapper, a full or half screen view, a banner, a template or a splash view. show registers event
 * forwarding in AdEventManager and the callback and ad in MixAdManager, all keyed by the show unit
 * id, before starting BaseATActivity. Each view forwards its events to the AdEventListener held in
 * mixAd.
 */
package com.anythink.core.common.inner.mixad.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.params.AdShowParams;
import com.anythink.core.common.base.AdUtils;
import com.anythink.core.common.base.ResourceProtocol;
import com.anythink.core.common.base.SdkManager;
import com.anythink.core.common.model.AdExtra;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;
import com.anythink.core.common.inner.error.VideoError;
import com.anythink.core.common.inner.event.AdEventManager;
import com.anythink.core.common.inner.event.ClickInfo;
import com.anythink.core.common.inner.event.SimpleAdEventCallback;
import com.anythink.core.common.inner.mixad.MixAdManager;
import com.anythink.core.common.inner.mixad.view.model.MixAdInfo;
import com.anythink.core.common.inner.mixad.config.MixAdExtra;
import com.anythink.core.common.inner.mixad.config.MixAdSettings;
import com.anythink.core.common.inner.mixad.config.MixAdSource;
import com.anythink.core.common.inner.mixad.constant.MixAdClickType;
import com.anythink.core.common.inner.mixad.shake.ShakeConfig;
import com.anythink.core.common.inner.ui.BaseATActivity;
import com.anythink.core.common.inner.ui.BaseMediaATView;
import com.anythink.core.common.inner.ui.CloseShadeView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyFullScreenATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyHalfScreenATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyNativeTemplateView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartySelfRenderScreenATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartySplashATView;
import com.anythink.core.common.nativead.AdViewConfig;
import com.anythink.core.common.nativead.params.AdLoadParams;
import com.anythink.core.common.nativead.render.ClickTrackingListener;
import com.anythink.core.common.nativead.render.api.AdEventListener;
import com.anythink.core.common.nativead.render.api.MixAdRenderer;
import com.anythink.core.common.nativead.render.api.MixAdView;
import com.anythink.core.common.nativead.render.api.ThirdPartyNativeAdInfo;
import com.anythink.core.common.nativead.ad.NativeMixAd;
import com.anythink.core.common.log.LogUtils;
import com.anythink.core.common.utils.ViewUtils;

import java.lang.ref.WeakReference;

/**
 * Implements MixAdRenderer over one MixAdInfo. createView and show both return early while mixAd
 * is null.
 */
public class NativeAdViewFactory implements MixAdRenderer {
    private static final String TAG = "b";
    /**
     * Set by either constructor and read by every instance method. The AdLoadParams constructor
     * leaves it null unless the ad is a NativeMixAd.
     */
    private MixAdInfo mixAd;

    public NativeAdViewFactory(MixAdInfo mixAdInfo) {
        this.mixAd = mixAdInfo;
    }

    /**
     * Wraps baseAd in a NativeAdInfo with a NativeAdEventHandler for the same ad and the given
     * custom render. This is the same wiring the AdLoadParams constructor does inline.
     */
    private static ATNativeAdInfo createNativeAdInfo(ATNativeAdCustomRender aTNativeAdCustomRender, BaseAd baseAd) {
        NativeAdInfo nativeAdInfo = new NativeAdInfo(baseAd);
        nativeAdInfo.setEventHandler(new NativeAdEventHandler(baseAd));
        nativeAdInfo.setCustomRender(aTNativeAdCustomRender);
        return nativeAdInfo;
    }

    /**
     * Builds the template view for network type "0". Returns null when mixAdInfo is null; response
     * must be non-null because its extra supplies the template style.
     */
    private MixAdView createTemplateView(MixAdInfo mixAdInfo, BaseAd baseAd, Context returnContext, AdResponse response, AdRequest<?> request) {
        if (mixAdInfo == null) {
            return null;
        }
        // Captured once so the dislike listener forwards to the listener current at build time.
        final AdEventListener eventListener = mixAdInfo.getEventListener();
        ThirdPartyNativeTemplateView thirdPartyNativeTemplateView = new ThirdPartyNativeTemplateView(returnContext, request, response, true, new BaseMediaATView.DislikeListener() {
            @Override
            public final void onDislikeClick() {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onAdDislikeButtonClick();
                }
            }
        }, baseAd);
        // Sizes come from the ad info and style from the response. The media sizes read next are
        // only meaningful after this init.
        thirdPartyNativeTemplateView.init(mixAdInfo.getTemplateWidth(), mixAdInfo.getTemplateHeight(), response.extra.getTemplateStyle());
        int mediaViewWidth = thirdPartyNativeTemplateView.getMediaViewWidth();
        int mediaViewHeight = thirdPartyNativeTemplateView.getMediaViewHeight();
        // Starts at full width and wrap-content height, and only positive media sizes override it.
        // For example, width 0 and height 300 gives MATCH_PARENT by 300.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mediaViewWidth > 0) {
            layoutParams.width = mediaViewWidth;
        }
        if (mediaViewHeight > 0) {
            layoutParams.height = mediaViewHeight;
        }
        thirdPartyNativeTemplateView.setLayoutParams(layoutParams);
        return thirdPartyNativeTemplateView;
    }

    /**
     * Builds MixAdInfo from load params when the ad is a NativeMixAd. For a null params object or
     * any other ad type, mixAd stays null, so createView returns null and show does nothing.
     */
    public NativeAdViewFactory(AdLoadParams adLoadParams) {
        if (adLoadParams != null) {
            BaseAd ad = adLoadParams.getAd();
            if (ad instanceof NativeMixAd) {
                Context context = adLoadParams.getContext();
                ATNativeAdCustomRender customRender = adLoadParams.getCustomRender();
                NativeMixAd nativeMixAd = (NativeMixAd) ad;
                MixAdSource mixAdSource = new MixAdSource(nativeMixAd);
                MixAdSettings mixAdSettings = new MixAdSettings(nativeMixAd, adLoadParams.getAdPosition(), adLoadParams.getAdConfig());
                MixAdInfo.Builder builder = new MixAdInfo.Builder().setContext(context);
                NativeAdInfo nativeAdInfo = new NativeAdInfo(ad);
                nativeAdInfo.setEventHandler(new NativeAdEventHandler(ad));
                nativeAdInfo.setCustomRender(customRender);
                // Chains the remaining load params into the builder, so the event listener,
                // tracking info and load callback reach the built MixAdInfo.
                this.mixAd = builder.setNativeAdInfo(nativeAdInfo).setSource(mixAdSource).setSettings(mixAdSettings).setEventListener(adLoadParams.getEventListener()).setTrackingInfo(adLoadParams.getTrackingInfo()).setLoadCallback(adLoadParams.getLoadCallback()).setAdUnitId(adLoadParams.getAdUnitId()).build();
            }
        }
    }

    /**
     * Chooses and builds the view for the current ad. Returns null when mixAd, context, response
     * or request is missing, when the network type is unmapped, or when anything throws.
     */
    @Override
    public final MixAdView createView() {
        View view;
        // Kept outside the try so the catch block can log it; stays -1 if the failure happens
        // before the response is read.
        int networkType = -1;
        if (this.mixAd == null) {
            return null;
        }
        try {
            AdResponse response = this.mixAd.getResponse();
            AdRequest request = this.mixAd.getRequest();
            Context context = this.mixAd.getContext();
            int format = this.mixAd.getFormat();
            String placementId = this.mixAd.getPlacementId();
            if (context == null || response == null || request == null) {
                return null;
            }
            if (context instanceof Activity) {
                context = new WeakReference<>(context).get();
            }
            AdExtra adExtra = response.extra;
            MixAdExtra mixAdExtra = adExtra instanceof MixAdExtra ? (MixAdExtra) adExtra : null;
            // Defaults used when the extra is not a MixAdExtra: self-rendered, screen type 1 and
            // render mode 2. With these, the custom-render branch and the shake config are both
            // skipped.
            boolean selfRender = true;
            int screenType = 1;
            int renderMode = 2;
            if (mixAdExtra != null) {
                selfRender = mixAdExtra.isSelfRender();
                screenType = mixAdExtra.getScreenType();
                renderMode = mixAdExtra.getRenderMode();
            }
            networkType = response.networkType;
            // A native info of any other type throws ClassCastException here, which the catch
            // turns into a null result.
            ThirdPartyNativeAdInfo thirdPartyNativeAdInfo = (ThirdPartyNativeAdInfo) this.mixAd.getNativeAdInfo();
            BaseAd baseAd = thirdPartyNativeAdInfo.getBaseAd();
            // A fresh shake config is built and stored on the native info on every call, before
            // any branch is taken.
            ShakeConfig shakeConfig = new ShakeConfig(context, baseAd, mixAdExtra);
            thirdPartyNativeAdInfo.setShakeConfig(shakeConfig);
            ATNativeAdCustomRender customRender = thirdPartyNativeAdInfo.getCustomRender();
            // Uses the custom-render wrapper only when a custom render exists and the ad is not
            // self-rendered. A view cached by attachMediationView during show is used first;
            // otherwise one is requested from the custom render. If both are null, the type switch
            // below takes over.
            if (customRender != null && !selfRender && ((view = this.mixAd.getView()) != null || (view = customRender.getMediationViewFromNativeAd(thirdPartyNativeAdInfo, AdUtils.buildMediationParams(baseAd, thirdPartyNativeAdInfo.getAdExtra()))) != null)) {
                ATNativeAdInfo.AdPrepareInfo prepareInfo = thirdPartyNativeAdInfo.getPrepareInfo();
                ThirdPartySelfRenderScreenATView thirdPartySelfRenderScreenATView = new ThirdPartySelfRenderScreenATView(context, response, request, placementId, networkType, format, baseAd, view, prepareInfo);
                // Only network types "2" and "4" get the mix event listener and init on the
                // wrapper; every other type returns it as constructed.
                if (!String.valueOf(networkType).equals("2") && !String.valueOf(networkType).equals("4")) {
                    return thirdPartySelfRenderScreenATView;
                }
                thirdPartySelfRenderScreenATView.setMixNativeAdEventListener(this.mixAd.getEventListener());
                thirdPartySelfRenderScreenATView.init();
                return thirdPartySelfRenderScreenATView;
            }
            AdViewConfig adViewConfig = null;
            String networkTypeStr = String.valueOf(networkType);
            // Only render mode 1 gets a view config. It is square, with its side from
            // getShakeSize; for "0" or "1" the side is 0.
            if (renderMode == 1) {
                int size = getShakeSize(context, networkTypeStr);
                adViewConfig = shakeConfig.createViewConfig(size, size, null);
            }
            // maps the network type to the kind of view to build
            int viewType;
            switch (networkTypeStr) {
                case "0":
                    viewType = 3;
                    break;
                case "1":
                    viewType = 4;
                    break;
                case "2":
                    viewType = 2;
                    break;
                case "3":
                    viewType = 0;
                    break;
                case "4":
                    viewType = 1;
                    break;
                default:
                    viewType = -1;
                    break;
            }
            // Type "3" picks full screen when screenType is 1 and half screen for any other value.
            // Type "4" always gets full screen.
            if (viewType == 0) {
                return screenType == 1 ? new ThirdPartyFullScreenATView(context, response, request, placementId, networkType, format, baseAd, adViewConfig) : new ThirdPartyHalfScreenATView(context, response, request, placementId, networkType, format, baseAd, adViewConfig);
            }
            if (viewType == 1) {
                return new ThirdPartyFullScreenATView(context, response, request, placementId, networkType, format, baseAd, adViewConfig);
            }
            if (viewType == 2) {
                return createBannerView(this.mixAd, baseAd, context, response, request);
            }
            if (viewType == 3) {
                return createTemplateView(this.mixAd, baseAd, context, response, request);
            }
            if (viewType == 4) {
                return createSplashView(this.mixAd, baseAd, context, response, request, adViewConfig);
            }
            // Reached for any network type outside "0" to "4".
            return null;
        } catch (Throwable throwable) {
            LogUtils.e("createView error:".concat(String.valueOf(networkType)), throwable.getMessage() + ", " + ViewUtils.stackTraceToString(throwable.getStackTrace()), SdkManager.getInstance().getLogTag());
            return null;
        }
    }

    /**
     * Registers event forwarding, stores the callback and ad in MixAdManager, and starts
     * BaseATActivity. Returns silently if the activity, params or mixAd is null.
     */
    @Override
    public final void show(Activity activity, AdShowParams adShowParams, MixAdRenderer.ShowCallback showCallback) {
        if (activity == null || adShowParams == null || this.mixAd == null) {
            return;
        }
        // Copies the ad's request and response into the show params passed to
        // BaseATActivity.start.
        adShowParams.request = this.mixAd.getRequest();
        adShowParams.response = this.mixAd.getResponse();
        // The unit id keys the AdEventManager registration and both MixAdManager entries. onClose
        // uses it to unregister.
        final String str = adShowParams.unitId;
        final AdEventListener eventListener = this.mixAd.getEventListener();
        AdEventManager.getInstance().register(str, new AdEventManager.Callback() {
            @Override
            public final void onAdImpressed(ClickInfo clickInfo) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onAdImpressed();
                }
            }

            @Override
            public final void onAdClicked(ClickInfo clickInfo) {
                AdEventListener adEventListener = eventListener;
                // Click area and type are pushed onto a ClickTrackingListener before onAdClicked,
                // so they are already set when the click is reported. A null clickInfo skips this
                // but still reports the click.
                if (adEventListener instanceof ClickTrackingListener && clickInfo != null) {
                    ((ClickTrackingListener) adEventListener).setClickedArea(clickInfo.clickedArea);
                    ((ClickTrackingListener) eventListener).setClickType(clickInfo.clickType);
                }
                if (eventListener != null) {
                    eventListener.onAdClicked(null);
                }
            }

            // Video play events are not forwarded; only start and end reach the listener.
            @Override
            public final void onAdVideoPlay() {
            }

            @Override
            public final void onAdVideoStart() {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onAdVideoStart();
                }
            }

            @Override
            public final void onAdVideoEnd() {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onAdVideoEnd();
                }
            }

            @Override
            public final void onClose() {
                // Unregisters first, so no more events are routed for this unit id after the
                // close.
                AdEventManager.getInstance().unregister(str);
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onClose();
                }
            }

            @Override
            public final void onDeeplinkCallback(boolean isSuccess) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onDeeplinkCallback(isSuccess);
                }
            }

            @Override
            public final void onVideoError(VideoError videoError) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    // A null error is reported with empty code and message rather than being
                    // dropped.
                    if (videoError != null) {
                        adEventListener.onVideoError(videoError.getCode(), videoError.getMessage());
                    } else {
                        adEventListener.onVideoError("", "");
                    }
                }
            }
        });
        MixAdManager.getInstance().putCallback(str, showCallback);
        MixAdManager.getInstance().putMixAd(str, this.mixAd);
        if (this.mixAd != null) {
            AdExtra adExtra = this.mixAd.getResponse().extra;
            MixAdExtra mixAdExtra = adExtra instanceof MixAdExtra ? (MixAdExtra) adExtra : null;
            // Only for ads that are not self-rendered. When a mediation view is obtained and
            // cached on mixAd, the params are flagged, and a later createView reuses that cached
            // view.
            if (mixAdExtra != null && !mixAdExtra.isSelfRender() && attachMediationView(this.mixAd)) {
                adShowParams.mediationViewAttached = true;
            }
        }
        // Called last, after every registration keyed by the unit id is in place.
        BaseATActivity.start(activity, adShowParams);
    }

    // size of the shake view for the given network type
    private static int getShakeSize(Context context, String networkType) {
        // A null network type throws NullPointerException here. Type "2" gets 50 dp, "3" and "4"
        // get 148 dp, and any other type gets 0.
        networkType.getClass();
        switch (networkType) {
            case "2":
                return ViewUtils.dp2px(context, 50.0f);
            case "3":
            case "4":
                return ViewUtils.dp2px(context, 148.0f);
            default:
                return 0;
        }
    }

    /**
     * Builds the splash view and routes the ad's native events to the mix listener. Video errors
     * and close come through the view's callback; impressions, clicks, deeplinks and download
     * confirms come through the ad.
     */
    private MixAdView createSplashView(MixAdInfo mixAdInfo, BaseAd baseAd, Context context, AdResponse response, AdRequest request, AdViewConfig adViewConfig) {
        if (mixAdInfo == null) {
            return null;
        }
        // A one-element array so the anonymous listener can change it. Only the first impression
        // is forwarded, and repeats return early.
        final boolean[] impressed = {false};
        final AdEventListener eventListener = mixAdInfo.getEventListener();
        final ThirdPartySplashATView thirdPartySplashATView = new ThirdPartySplashATView(context, response, request, new SimpleAdEventCallback() {
            @Override
            public final void onVideoError(VideoError videoError) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    if (videoError != null) {
                        adEventListener.onVideoError(videoError.getCode(), videoError.getMessage());
                    } else {
                        adEventListener.onVideoError("", "");
                    }
                }
            }

            @Override
            public final void onClose() {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onClose();
                }
            }
        }, "", baseAd, adViewConfig);
        // Replaces whatever native event listener baseAd already had, so this view receives its
        // events.
        baseAd.setNativeEventListener(new ResourceProtocol() {
            @Override
            public final void onAdImpressed() {
                if (impressed[0]) {
                    return;
                }
                impressed[0] = true;
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onAdImpressed();
                }
            }

            @Override
            public final void onAdClicked(View clickedView) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    CloseShadeView closeShadeView = thirdPartySplashATView.getCloseShadeView();
                    if (closeShadeView != null) {
                        // When the close shade was being touched, the click is tagged CLICK_SHADE,
                        // and only for a ClickTrackingListener. The shade is hidden on every click
                        // while the listener is set.
                        if (closeShadeView.isTouch() && (eventListener instanceof ClickTrackingListener)) {
                            ((ClickTrackingListener) eventListener).setClickType(MixAdClickType.CLICK_SHADE);
                        }
                        closeShadeView.setVisibility(View.GONE);
                    }
                    eventListener.onAdClicked(null);
                }
            }

            @Override
            public final void onDeeplinkCallback(boolean isSuccess) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onDeeplinkCallback(isSuccess);
                }
            }

            // Video start from the ad itself is ignored here.
            @Override
            public final void onAdVideoStart() {
            }

            @Override
            public final void onDownloadConfirmCallback(Context returnContext, View clickedView, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onDownloadConfirmCallback(returnContext, clickedView, aTNetworkConfirmInfo);
                }
            }
        });
        // The count-down flag is taken from mixAdInfo after the view has been built.
        thirdPartySplashATView.setDontCountDown(mixAdInfo.isDontCountDown());
        return thirdPartySplashATView;
    }

    /**
     * Builds the banner view for network type "2". Close comes through the view's callback;
     * impressions, clicks, dislike, deeplinks and download confirms come through the ad's native
     * listener.
     */
    private MixAdView createBannerView(MixAdInfo mixAdInfo, BaseAd baseAd, Context context, AdResponse response, AdRequest<?> request) {
        if (mixAdInfo == null) {
            return null;
        }
        // Same one-shot guard as the splash view: a second impression returns without notifying.
        final boolean[] impressed = {false};
        final AdEventListener eventListener = mixAdInfo.getEventListener();
        final ThirdPartyBannerATView thirdPartyBannerATView = new ThirdPartyBannerATView(context, baseAd, response, request, new SimpleAdEventCallback() {
            @Override
            public final void onClose() {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onClose();
                }
            }
        });
        baseAd.setNativeEventListener(new ResourceProtocol() {
            @Override
            public final void onAdImpressed() {
                if (impressed[0]) {
                    return;
                }
                impressed[0] = true;
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onAdImpressed();
                }
            }

            @Override
            public final void onAdClicked(View clickedView) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    // The clicked area is read from the banner view at click time, before the
                    // click is reported.
                    if (adEventListener instanceof ClickTrackingListener) {
                        ((ClickTrackingListener) adEventListener).setClickedArea(thirdPartyBannerATView.getClickedArea());
                    }
                    eventListener.onAdClicked(null);
                }
            }

            // A dislike on the banner is reported to the listener as a close, after the base
            // handling runs.
            @Override
            public final void onAdDislikeButtonClick() {
                super.onAdDislikeButtonClick();
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onClose();
                }
            }

            @Override
            public final void onDeeplinkCallback(boolean isSuccess) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onDeeplinkCallback(isSuccess);
                }
            }

            @Override
            public final void onDownloadConfirmCallback(Context returnContext, View clickedView, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
                AdEventListener adEventListener = eventListener;
                if (adEventListener != null) {
                    adEventListener.onDownloadConfirmCallback(returnContext, clickedView, aTNetworkConfirmInfo);
                }
            }
        });
        return thirdPartyBannerATView;
    }

    /**
     * Asks the custom render for a mediation view and caches it on mixAdInfo. Returns false,
     * caching nothing, for null input, a non-MixAdExtra or self-rendered extra, a native info of
     * another type, a missing custom render, or a null view.
     */
    private static boolean attachMediationView(MixAdInfo mixAdInfo) {
        View mediationViewFromNativeAd;
        if (mixAdInfo == null) {
            return false;
        }
        // Reads the response without a null check, so a missing response throws here.
        AdExtra adExtra = mixAdInfo.getResponse().extra;
        MixAdExtra mixAdExtra = adExtra instanceof MixAdExtra ? (MixAdExtra) adExtra : null;
        if (mixAdExtra == null || mixAdExtra.isSelfRender()) {
            return false;
        }
        ATNativeAdInfo nativeAdInfo = mixAdInfo.getNativeAdInfo();
        if (!(nativeAdInfo instanceof ThirdPartyNativeAdInfo)) {
            return false;
        }
        ThirdPartyNativeAdInfo thirdPartyNativeAdInfo = (ThirdPartyNativeAdInfo) nativeAdInfo;
        BaseAd baseAd = thirdPartyNativeAdInfo.getBaseAd();
        ATNativeAdCustomRender customRender = thirdPartyNativeAdInfo.getCustomRender();
        if (customRender == null || (mediationViewFromNativeAd = customRender.getMediationViewFromNativeAd(nativeAdInfo, AdUtils.buildMediationParams(baseAd, thirdPartyNativeAdInfo.getAdExtra()))) == null) {
            return false;
        }
        // The cached view is what createView's custom-render branch checks first.
        mixAdInfo.setView(mediationViewFromNativeAd);
        return true;
    }
}
