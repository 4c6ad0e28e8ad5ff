/*
 * Bridges a vivo splash ad into the mediation layer through BaseAdnSplashLoader. load builds the
 * request on the main thread, and the listener classes fill ad and report the result back. showAd
 * puts the ad view into the container, first declaring a win when the ad carries a price.
 * receiveBidResult sends at most one win or loss notification to vivo, on a background thread.
 */
package org.nordaren.quaterex.gm.custom.vivo

import android.app.Activity
import android.content.res.Configuration
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.splash.pro.ProVivoSplashAd
import com.vivo.mobilead.unified.splash.pro.VSplashAd
import java.util.Random
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader

/**
 * vivo SDK 联盟开屏 Bridge。
 */
class VivoSplashLoader : BaseAdnSplashLoader() {

    /**
     * Set by VivoSplashAdListener on load success; it stays null until then, so showAd and the
     * notifications do nothing with it before that.
     */
    var ad: VSplashAd? = null

    private var splashAd: ProVivoSplashAd? = null

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val ctx = context
        // ProVivoSplashAd needs an Activity, so any other context fails at once with code 1002.
        if (ctx !is Activity) {
            callSuperLoadFail(1002, "context not activity")
            return
        }

        TaskRunner.runOnMain {
            val params = AdParams.Builder(config.adnNetworkSlotId).also { builder ->
                val mediationAdSlot = adSlot.mediationAdSlot
                mediationAdSlot?.wxAppId?.let { wxAppId ->
                    builder.setWxAppid(wxAppId)
                }
                builder.setFetchTimeout(4000)
                builder.setSplashOrientation(
                    if (context!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                        2
                    else
                        1
                )
            }.build()
            splashAd = ProVivoSplashAd(context as Activity, VivoSplashAdListener(this), params)
            // The timer starts just before loadAd, and both listener outcomes cancel it.
            startTimeoutRunnable()
            splashAd!!.loadAd()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        splashAd?.destroy()
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        reason: Int,
        extra: MutableMap<String?, Any?>?
    ) {
        // The flag is checked and set under the lock, so a second call, such as one following
        // showAd's self-declared win, returns without notifying vivo again.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            }
            biddingResultNotified = true
        }
        if (win) {
            logD("竞价获胜，价格 = $winnerPrice")
            // 通知 SDK 自己胜出了
            codeId?.let {
                gmSplashAd?.setWinner(it, "vivo", winnerPrice)
            }

            // 压低自身的出价
            val winner = gmSplashAd?.sortedBiddingAdn?.firstOrNull { adn ->
                // 找到第一个不是我自己，并且价格大于 0 的出价
                adn.codeId != codeId && adn.ecpm > 0
            }
            // The reported price is the first other bidder with a positive ecpm; with none, it is
            // the ad's own price minus 0 to 99, so 500 becomes 401 to 500. Errors, including a
            // null ad, are swallowed.
            TaskRunner.runOnBackground {
                try {
                    ad!!.sendWinNotification(winner?.ecpm?.toInt() ?: (ad!!.getPrice() - Random().nextInt(100)))
                } catch (_: Exception) {
                }
            }
        } else {
            logD("竞价失败，原因 = $reason")
            TaskRunner.runOnBackground {
                try {
                    // 等待 SDK 胜出的信息
                    var winAdn: BiddingAdn? = null
                    val timeoutMillis = 30 * 1000
                    val startedAt = System.currentTimeMillis()
                    // Polls gmSplashAd.winner every 100 ms for up to 30 s, blocking this
                    // background thread; winAdn stays null if nothing appears.
                    while (System.currentTimeMillis() - startedAt < timeoutMillis) {
                        winAdn = gmSplashAd?.winner
                        if (winAdn != null) {
                            break
                        } else {
                            Thread.sleep(100)
                        }
                    }
                    // A positive winnerPrice argument takes precedence over the polled ecpm; with
                    // neither, 0 is sent.
                    val winnerPrice = if (winnerPrice > 0) {
                        winnerPrice.toInt()
                    } else {
                        winAdn?.ecpm?.toInt() ?: 0
                    }
                    // Reasons 1 and 2 pass through unchanged; any other maps to 10001.
                    val vivoReason = when (reason) {
                        1 -> 1
                        2 -> 2
                        else -> 10001
                    }
                    ad?.sendLossNotification(
                        vivoReason, winnerPrice, arrayOf(2, 3, 4).random(), ""
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun showAd(container: ViewGroup?) {
        // A positive vivo price counts as a win at that price before any mediation result, so a
        // later receiveBidResult call does nothing.
        val price = ad?.price ?: 0
        if (price > 0) {
            // vivo 竞价
            receiveBidResult(true, price.toDouble(), -1, null)
        }
        TaskRunner.runOnMain {
            container?.let {
                container.removeAllViews()
                ad?.adView?.let {
                    container.addView(it)
                }
            }
        }
    }

    /**
     * Returns null when there is no adProvider, media or adn named vivo.
     */
    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.firstOrNull {
            it.name == "vivo"
        }
    }
}
