// Stand-in for the express ad SDK's IExpressComponent (not in the tree): one express ad as a component: its listener, readiness, show calls and banner view.
package com.belrenor.sdk.api.business.express;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belrenor.ads2.AdEventHandler;

import java.util.Map;

public interface IExpressComponent {
    void setListener(AdEventHandler listener);

    void destroy();

    boolean isReady();

    void showRewardedVideo(Activity activity, Map extras, String encrypt, String adId);

    void showInterstitial(Activity activity, Map extras, String encrypt, String adId);

    void showSplash(ViewGroup container, Map extras);

    void registerBannerListener();

    View getBannerView();
}
