// Stand-in for the BeiZi SDK's AdInteraction (ad SDK, not served): what the app reads of a feed ad and how it listens to it.
package com.dalrilor.fusion;

import android.app.Activity;

import com.dalrilor.fusion.asnp.adn.ad.publish.ad.unified.view.ASNPUnifiedExpressContainer;

import java.util.List;

public interface AdInteraction {
    List getImages();

    VideoInfo getVideoInfo();

    String getActionText();

    String getAdLogoUrl();

    String getDesc();

    String getIconUrl();

    String getTitle();

    String getAppName();

    DownloadInfo2 getDownloadInfo();

    void setInteractionListener(AdShowListener listener);

    void setVideoListener(VideoListener listener);

    void registerView(Activity activity, ASNPUnifiedExpressContainer containerView, List clickViews);
}
