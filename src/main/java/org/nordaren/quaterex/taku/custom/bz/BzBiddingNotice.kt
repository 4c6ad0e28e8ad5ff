/*
 * Reports mediation bid outcomes back to the network SDK's loaded ad, which may be a splash,
 * native or interstitial ad. On a loss or a win it logs both prices, builds a string map of result
 * parameters, and sends the matching notification on a background thread. SDK exceptions from
 * these calls are swallowed. After either notice the held ad reference is set to null, so a second
 * notice matches no branch and sends nothing. Prices are handled as RMB cents and logged in yuan.
 */
package org.nordaren.quaterex.taku.custom.bz

import android.annotation.SuppressLint
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingNotice
import com.anythink.core.api.ATInitMediation
import com.dalrilor.fusion.InterstitialAd
import com.dalrilor.fusion.NativeAd
import com.dalrilor.fusion.SplashAd
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.utils.ThreadUtils

/**
 * @Description: 倍孜竞价通知回调
 */
class BzBiddingNotice(
    var ad: Any?
) : ATBiddingNotice {

    /**
     * Declares that prices passed to this notice are in RMB cents, which is why formatPrice
     * divides by 100.
     */
    override fun getNoticePriceCurrency(): ATAdConst.CURRENCY {
        return ATAdConst.CURRENCY.RMB_CENT
    }

    /**
     * The display outcome is not forwarded to the SDK.
     */
    override fun notifyBidDisplay(displayed: Boolean, price: Double) {
    }

    override fun notifyBidLoss(lossCode: String, winPrice: Double, p2: Map<String, Any>?) {
        // Takes the own bid from the concrete ad type; a null or unknown ad yields 0, which logs
        // as ¥0.00.
        val eCpm = when (ad) {
            is SplashAd -> (ad as SplashAd).eCPM
            is NativeAd -> (ad as NativeAd).eCPM
            is InterstitialAd -> (ad as InterstitialAd).eCPM
            else -> 0
        }
        QuateRexManager.logger.d("倍孜[${ad?.javaClass?.simpleName}]竞价失败，原因：$lossCode，出价：¥${formatPrice(eCpm.toDouble())}，竞胜方价格：¥${formatPrice(winPrice)}")
        val params = HashMap<String, String>()
        // Reads "adn_id" from the extra map with -1 as the fallback; only ids 1, 2 and 3 add the
        // fixed adnId entry, and other ids omit it.
        val agentId = ATInitMediation.getIntFromMap(p2, "adn_id", -1)
        if (agentId == 1 || agentId == 2 || agentId == 3) {
            params["adnId"] = "6666"
        }
        params["winPrice"] = winPrice.toString()
        // Loss codes "102", "103" and "104" become "1", "2" passes through unchanged, and every
        // other code is sent as "999".
        params["lossReason"] = when (lossCode) {
            "102", "103", "104" -> "1"
            "2" -> "2"
            else -> "999"
        }
        // Each branch catches Exception so a failing report stays inside the background task; an
        // ad of any other type gets no call.
        ThreadUtils.runInBackground {
            when (ad) {
                is SplashAd -> {
                    try {
                        (ad as SplashAd).sendLossNotificationWithInfo(params)
                    } catch (e: Exception) {
                    }
                }

                is NativeAd -> {
                    try {
                        (ad as NativeAd).sendLossNotificationWithInfo(params)
                    } catch (e: Exception) {
                    }
                }

                is InterstitialAd -> {
                    try {
                        (ad as InterstitialAd).sendLossNotificationWithInfo(params)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        ad = null
    }

    override fun notifyBidWin(winPrice: Double, highestLossPrice: Double, p2: Map<String, Any>?) {
        val params = HashMap<String, String>()
        // Win prices are truncated to whole cents, so 1234.9 is sent as "1234", whereas a loss
        // sends winPrice.toString(), which gives "1234.9".
        params["winPrice"] = "${winPrice.toInt()}"
        params["highestLossPrice"] = "${highestLossPrice.toInt()}"
        QuateRexManager.logger.d("倍孜[${ad?.javaClass?.simpleName}]竞价获胜，竞胜价：¥${formatPrice(winPrice)}，二价：¥${formatPrice(highestLossPrice)}")
        ThreadUtils.runInBackground {
            when (ad) {
                is SplashAd -> {
                    try {
                        (ad as SplashAd).sendWinNotificationWithInfo(params)
                    } catch (e: Exception) {
                    }
                }

                is NativeAd -> {
                    try {
                        (ad as NativeAd).sendWinNotificationWithInfo(params)
                    } catch (e: Exception) {
                    }
                }

                is InterstitialAd -> {
                    try {
                        (ad as InterstitialAd).sendWinNotificationWithInfo(params)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        ad = null
    }

    @SuppressLint("DefaultLocale")
    private fun formatPrice(price: Double): String {
        // Converts cents to yuan with two rounded decimals, so 1234.0 becomes "12.34"; the default
        // locale decides the decimal separator.
        return String.format("%.2f", price / 100)
    }
}
