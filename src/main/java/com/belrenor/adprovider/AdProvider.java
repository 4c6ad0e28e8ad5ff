/*
 * Common contract for an ad source. An implementation reports whether its ad is ready, shows a
 * rewarded, interstitial or splash ad, hands out a banner view, builds renderers, and releases its
 * views on destroy. The SDK implementation passes the listener to each view as it builds it, so
 * set the listener before showing.
 */
package com.belrenor.adprovider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdEventHandler;
import com.belrenor.render.AdRenderer;
import com.belrenor.session.AdSession;

import java.util.Map;

public interface AdProvider {

    void setListener(AdEventHandler adEventHandler);

    //销毁广告
    void destroy();

    boolean isAdReady();

    //展示广告
    void showRewardedVideo(Activity activity, Map map, String id, String adId, String encrypt, boolean loaded);

    //插页显示
    void showInterstitial(Activity activity, Map map, String id, String adId, String encrypt);

    //开屏显示
    void showSplash(ViewGroup viewGroup, Map map, boolean dontCountDown);

    //横幅显示广告
    View getBannerView(Context context);

    AdRenderer createRenderer(Context context, AdItem adItem, AdSession adSession, boolean index);
}
