/*
 * Forwards ad-source events from the AnyThink status listener into the shared QuateRex logger.
 * Each message is prefixed with the owning ad's simple name and its description of the ATAdInfo.
 * Attempt callbacks do nothing. Load and bidding failures log at error level with the AdError
 * text. Fills log at info level with the eCPM and currency formatted by the ad.
 */
package app.ads

import app.quaterex.QuateRexManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import org.nordaren.quaterex.taku.BaseTakuAd

class AdSourceStatusListener(val takuAd: BaseTakuAd) : ATAdSourceStatusListener {
    override fun onAdSourceAttempt(info: ATAdInfo?) {}
    override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {}
    override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
        QuateRexManager.logger.error(takuAd.getSimpleName() + takuAd.describeAdInfo(info) + "，error = $error")
    }
    override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
        QuateRexManager.logger.info("${takuAd.getSimpleName()}${takuAd.describeAdInfo(info)}${takuAd.formatPrice(info?.ecpm, info?.currency)}")
    }
    override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {
        QuateRexManager.logger.error(takuAd.getSimpleName() + takuAd.describeAdInfo(info) + "，error = $error")

    }
    override fun onAdSourceLoadFilled(info: ATAdInfo?) {
        QuateRexManager.logger.info(takuAd.getSimpleName() + " 资源加载成功，${takuAd.describeAdInfo(info)}${takuAd.formatPrice(info?.ecpm, info?.currency)}")
    }
}
