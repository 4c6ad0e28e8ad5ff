/*
 * Exposes a feed-style express ad by delegating each content getter to an ExpressAd held in the
 * inherited adapter field, and createAdapter builds that ExpressAd with its factory. While no
 * adapter exists, the getters fall back to an empty list, an empty string or null, and
 * registerView does nothing. Both listener setters store the caller's listener in one
 * PlaceholderAd holder. That holder is then handed to the adapter as its callback, so the
 * adapter's events reach the caller through it.
 */
package com.dalrilor.fusion;

import android.app.Activity;
import android.content.Context;

import com.dalrilor.fusion.asnp.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import com.dalrilor.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;
import com.dalrilor.fusion.asnp.adn.ad.publish.ad.unified.view.ASNPUnifiedExpressContainer;

import java.util.Collections;
import java.util.List;

/**
 * 信息流变体外提供对象
 */
public class ExpressAdWrapper extends BaseAdDelegate implements AdInteraction {
    /**
     * One holder shared by both listener setters and created once per wrapper, so the adapter's
     * interaction and video callbacks both reach whichever listeners were last stored on it.
     */
    private final PlaceholderAd placeholder;

    public ExpressAdWrapper(AdLoadRequest request) {
        super(request.getContext(), request.getAdItemModel(), request.getLoadParams(), request.getTraceModel());
        this.placeholder = new PlaceholderAd();
    }

    @Override
    public ExpressAd createAdapter(Context context, AdItemModel adModel, AdLoadParams params, AdTraceModel trace) {
        return ExpressAd.ExpressAdFactory.create(context, adModel, params, trace);
    }

    @Override
    public List getImages() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getImages() : Collections.emptyList();
    }

    @Override
    public VideoInfo getVideoInfo() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getVideoInfo() : null;
    }

    @Override
    public String getActionText() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getActionText() : "";
    }

    @Override
    public String getAdLogoUrl() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getAdLogoUrl() : "";
    }

    @Override
    public String getDesc() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getDesc() : "";
    }

    @Override
    public String getIconUrl() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getIconUrl() : "";
    }

    @Override
    public String getTitle() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getTitle() : "";
    }

    @Override
    public String getAppName() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getAppName() : "";
    }

    @Override
    public DownloadInfo2 getDownloadInfo() {
        return this.adapter != null ? ((ExpressAd) this.adapter).getDownloadInfo() : null;
    }

    @Override
    public void setInteractionListener(AdShowListener listener) {
        // Unlike the getters, this casts adapter without a null check, so it needs an existing
        // adapter; the placeholder keeps the listener and is passed on as the adapter's
        // InteractionCallback.
        this.placeholder.setListener(listener);
        ((ExpressAd) this.adapter).setInteractionCallback((InteractionCallback) this.placeholder);
    }

    @Override
    public void setVideoListener(VideoListener listener) {
        // The same placeholder keeps the video listener via setClickListener and is passed to the
        // adapter as its VideoCallback; like setInteractionListener, it needs a non-null adapter.
        this.placeholder.setClickListener(listener);
        ((ExpressAd) this.adapter).setVideoCallback((VideoCallback) this.placeholder);
    }

    @Override
    public void registerView(Activity activity, ASNPUnifiedExpressContainer containerView, List list) {
        if (this.adapter != null) {
            ((ExpressAd) this.adapter).registerView(activity, containerView, list);
        }
    }

    /**
     * The private constructor means only the enclosing wrapper creates instances; all behavior
     * comes from BaseAdHolder.
     */
    public static class PlaceholderAd extends BaseAdDelegate.BaseAdHolder {
        private PlaceholderAd() {
        }
    }
}
