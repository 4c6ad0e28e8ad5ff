/*
 * Turns a press on the native ad's close button into an onDislike report for its TakuFeedAd, with
 * a fixed reason string; no view is removed here.
 */
package org.nordaren.quaterex.taku

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import app.quaterex.QuateRexManager

class FeedDislikeListener(private val feedAd: TakuFeedAd) : ATNativeDislikeListener() {

    override fun onAdCloseButtonClick(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onDislikeCallback")
        feedAd.adCallback?.onAdClosed(feedAd)
    }
}
