// Stand-in for the BeiZi SDK's ExpressAd (ad SDK, not served): a feed ad's network adapter; with no ad network here it holds no ad, so it is never ready and shows nothing.
package com.dalrilor.fusion;

import android.app.Activity;
import android.content.Context;

import com.dalrilor.fusion.asnp.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import com.dalrilor.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;
import com.dalrilor.fusion.asnp.adn.ad.publish.ad.unified.view.ASNPUnifiedExpressContainer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ExpressAd implements AdDelegate {
    public InteractionCallback interactionCallback;
    public VideoCallback videoCallback;

    public static final class ExpressAdFactory {
        public static ExpressAd create(Context context, AdItemModel ad, AdLoadParams params, AdTraceModel trace) {
            return new ExpressAd();
        }
    }

    @Override
    public void destroy() {
        interactionCallback = null;
        videoCallback = null;
    }

    @Override
    public Map getExtras() {
        return Collections.emptyMap();
    }

    @Override
    public AuctionUtils getAdInfo() {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public List getImages() {
        return Collections.emptyList();
    }

    public VideoInfo getVideoInfo() {
        return null;
    }

    public String getActionText() {
        return "";
    }

    public String getAdLogoUrl() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public DownloadInfo2 getDownloadInfo() {
        return null;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        interactionCallback = callback;
    }

    public void setVideoCallback(VideoCallback callback) {
        videoCallback = callback;
    }

    public void registerView(Activity activity, ASNPUnifiedExpressContainer container, List clickViews) {
    }
}
