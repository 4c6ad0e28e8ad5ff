/*
 * Logs how each ad source fares in bidding and in loading, as reported by the AnyThink SDK through
 * this listener. Every message starts with the owning ad's simple name and its description of the
 * source info. Failures are logged at error level with the AdError, and fills at debug level with
 * the eCPM formatted together with its currency. The two attempt callbacks do nothing.
 */
package org.nordaren.quaterex.taku

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

import app.quaterex.QuateRexManager

class ATAdSourceStatusListenerImpl(private val takuAd: BaseTakuAd) : ATAdSourceStatusListener {
    override fun onAdSourceBiddingAttempt(adsourceInfo: ATAdInfo?) {

    }

    override fun onAdSourceBiddingFail(adsourceInfo: ATAdInfo?, error: AdError?) {
        QuateRexManager.logger.e(
            takuAd.getSimpleName() + " 竞价资源加载失败，" + takuAd.describeAdInfo(adsourceInfo) + "，error = $error"
        )
    }

    override fun onAdSourceBiddingFilled(adsourceInfo: ATAdInfo?) {
        // A null adsourceInfo sends null eCPM and null currency on to formatPrice instead of
        // skipping the log.
        QuateRexManager.logger.d(takuAd.getSimpleName() + " 竞价资源加载成功，" + takuAd.describeAdInfo(adsourceInfo) + "，eCPM：" + takuAd.formatPrice(adsourceInfo?.ecpm, adsourceInfo?.currency))
    }

    override fun onAdSourceAttempt(adsourceInfo: ATAdInfo?) {

    }

    override fun onAdSourceLoadFail(adsourceInfo: ATAdInfo?, error: AdError?) {
        QuateRexManager.logger.e(takuAd.getSimpleName() + " 资源加载失败，" + takuAd.describeAdInfo(adsourceInfo) + "，error = $error")
    }

    override fun onAdSourceLoadFilled(adsourceInfo: ATAdInfo?) {
        QuateRexManager.logger.d(takuAd.getSimpleName() + " 资源加载成功，" + takuAd.describeAdInfo(adsourceInfo) + "，eCPM：" + takuAd.formatPrice(adsourceInfo?.ecpm, adsourceInfo?.currency))
    }
}
