/*
 * Routes the SDK's native ad events for one TakuFeedAd back to that ad: clicks become onClick and
 * impressions become onShow, while deeplink, video and reward events are only logged. It reads and
 * writes the feed ad's shared ready, adCallback and provider members directly.
 */
package org.nordaren.quaterex.taku

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventExListener
import app.quaterex.QuateRexManager

class FeedEventListener(private val feedAd: TakuFeedAd) : ATNativeEventExListener {

    override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onAdClicked")
        feedAd.adCallback?.onAdClicked(feedAd)
    }

    override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onAdImpressed，${feedAd.describeAdInfo(adInfo)}，eCPM：${feedAd.formatPrice(adInfo?.ecpm, adInfo?.currency)}")
        // Clearing ready once the ad is seen keeps isReady and show() from offering the same ad
        // again; the display time is saved under the feed type.
        feedAd.ready = false
        feedAd.adCallback?.onAdShown(feedAd)
        feedAd.provider.saveDisplayTime("feed")
    }

    override fun onDeeplinkCallback(view: ATNativeAdView?, adInfo: ATAdInfo?, isSuccess: Boolean) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onDeeplinkCallback，isSuccess = $isSuccess")
    }

    override fun onAdVideoStart(view: ATNativeAdView?) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onAdVideoStart")
    }

    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onAdVideoProgress，progress = $progress")
    }

    override fun onAdVideoEnd(view: ATNativeAdView?) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onAdVideoEnd")
    }

    /**
     * Reward events reach no callback of the ad's owner.
     */
    override fun onAdActReward(adInfo: ATAdInfo?, inAdReward: Int) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onAdActReward")
    }

    override fun onAdActRewardSuccess(adInfo: ATAdInfo) {
        QuateRexManager.logger.info("${feedAd.getSimpleName()} onAdActRewardSuccess")
    }
}
