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
    private final PlaceholderAd placeholder;

    public ExpressAdWrapper(AdLoadRequest request) {
        super(request.getContext(), request.getAdItemModel(), request.getLoadParams(), request.getTraceModel());
        this.placeholder = new PlaceholderAd();
    }

    @Override
    public ExpressAd createAd(Context context, AdItemModel adModel, AdLoadParams params, AdTraceModel trace) {
        return ExpressAd.ExpressAdFactory.create(context, adModel, params, trace);
    }

    @Override
    public List getImages() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getImages() : Collections.emptyList();
    }

    @Override
    public VideoInfo getVideoInfo() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getVideoInfo() : null;
    }

    @Override
    public String getActionText() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getActionText() : "";
    }

    @Override
    public String getAdLogoUrl() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getAdLogoUrl() : "";
    }

    @Override
    public String getDesc() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getDesc() : "";
    }

    @Override
    public String getIconUrl() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getIconUrl() : "";
    }

    @Override
    public String getTitle() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getTitle() : "";
    }

    @Override
    public String getAppName() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getAppName() : "";
    }

    @Override
    public DownloadInfo2 getDownloadInfo() {
        return this.adDelegate != null ? ((ExpressAd) this.adDelegate).getDownloadInfo() : null;
    }

    @Override
    public void setInteractionListener(AdShowListener listener) {
        this.placeholder.setAdShowListener(listener);
        ((ExpressAd) this.adDelegate).setInteractionCallback((InteractionCallback) this.placeholder);
    }

    @Override
    public void setVideoListener(VideoListener listener) {
        this.placeholder.setVideoListener(listener);
        ((ExpressAd) this.adDelegate).setVideoCallback((VideoCallback) this.placeholder);
    }

    @Override
    public void registerView(Activity activity, ASNPUnifiedExpressContainer containerView, List list) {
        if (this.adDelegate != null) {
            ((ExpressAd) this.adDelegate).registerView(activity, containerView, list);
        }
    }

    public static class PlaceholderAd extends BaseAdDelegate.BaseAdHolder {
        private PlaceholderAd() {
        }
    }
}
