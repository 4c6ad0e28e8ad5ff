/*
 * Adapts an IExpressComponent to AdProvider by forwarding each call to it. Every method checks for
 * a null component first and then does nothing or returns false or null, so a provider built
 * without a component does nothing. Some parameters are dropped on the way.
 */
package com.belrenor.adprovider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdEventHandler;
import com.belrenor.render.AdRenderer;
import com.belrenor.renderer.ExpressRenderer;
import com.belrenor.sdk.api.business.express.IExpressComponent;
import com.belrenor.session.AdSession;

import java.util.Map;

public final class ExpressAdProvider implements com.belrenor.adprovider.AdProvider {
    public final IExpressComponent expressComponent;

    public ExpressAdProvider(IExpressComponent component) {
        this.expressComponent = component;
    }

    @Override
    public void setListener(AdEventHandler L) {
        if (expressComponent != null) {
            expressComponent.setListener(L);
        }
    }

    @Override
    public void destroy() {
        if (expressComponent != null) {
            expressComponent.destroy();
        }
    }

    @Override
    public boolean isAdReady() {
        return expressComponent != null && expressComponent.isReady();
    }

    @Override
    public void showRewardedVideo(Activity activity, Map strings, String id, String adId, String encrypt, boolean loaded) {
        if (expressComponent != null) {
            // Only the map, encrypt and adId reach the component; id and loaded are ignored.
            expressComponent.showRewardedVideo(activity, strings, encrypt, adId);
        }
    }

    @Override
    public void showInterstitial(Activity activity, Map strings, String id, String adId, String encrypt) {
        if (expressComponent != null) {
            // id is not forwarded, and nothing is registered under it the way SdkAdProvider does.
            expressComponent.showInterstitial(activity, strings, encrypt, adId);
        }
    }

    @Override
    public void showSplash(ViewGroup view, Map map, boolean dontCountDown) {
        if (expressComponent != null) {
            // dontCountDown is not forwarded, so the component alone decides any countdown.
            expressComponent.showSplash(view, map);
        }
    }

    @Override
    public View getBannerView(Context context) {
        if (expressComponent != null) {
            // The banner listener is registered on every call, before the view is fetched.
            expressComponent.registerBannerListener();
            return expressComponent.getBannerView();
        } else {
            return null;
        }
    }

    /**
     * @param ctx   context
     * @param src   adUnit
     * @param dest  adSession
     */
    @Override
    public AdRenderer createRenderer(Context ctx, AdItem src, AdSession dest, boolean index) {
        if (expressComponent != null) {
            // Here the flag does not choose the renderer class; it is passed to ExpressRenderer
            // along with the component.
            return new ExpressRenderer(ctx, src, dest, expressComponent, index);
        } else {
            return null;
        }
    }
}
