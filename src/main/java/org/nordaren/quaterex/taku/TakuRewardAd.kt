package org.nordaren.quaterex.taku

import androidx.activity.ComponentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import app.ads.AdSourceStatusListener
import app.settings.RewardOption
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.RewardAdListener

/**
 * Taku 激励视频广告包装器。
 */
class TakuRewardAd(
    activity: ComponentActivity,
    provider: TakuAdProvider,
    val option: RewardOption,
) : BaseTakuAd(activity, provider, option.baseConfig) {
    private var rewardVideoAd: ATRewardVideoAd? = null // Taku 激励对象

    private var rewarded = false
    private var playFailed = false

    override fun isReady(): Boolean {
        // 通过标记和实际对象共同判断缓存状态
        return ready && (
                (rewardVideoAd?.isAdReady() == true) ||
                (System.currentTimeMillis() - loadTime) < 10_000
            ) && !expired
    }

    override fun loadAd() {
        playFailed = false
        val act = getActivity()
        if (act == null) {
            fail(null)
            return
        }
        val positionType = if (option.vertical) "reward_vertical" else "reward_landscape"
        val slot = provider.getMedia().slots.find {
            it.enabled &&
                    it.getType() == positionType &&
                    (option.count ?: 0) == it.count &&
                    (option.code.isNullOrBlank() || it.code == option.code)
        }
        val unitId = slot?.code
        if (unitId.isNullOrBlank()) {
            return fail("没有可用广告位")
        }

        rewardVideoAd = ATRewardVideoAd(act, unitId).apply {
            setAdSourceStatusListener(AdSourceStatusListener(this@TakuRewardAd))
            setAdListener(object : ATRewardVideoListener {
                override fun onReward(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName2()} onReward")
                    rewarded = true
                }

                override fun onRewardedVideoAdLoaded() {
                    QuateRexManager.logger.debug("${getSimpleName2()} onRewardedVideoAdLoaded")
                    adCallback?.onLoaded(this@TakuRewardAd)
                    if (option.preload) {
                        // 预加载模式
                        ready = true
                        loadTime = System.currentTimeMillis()
                        adCallback?.onReady(this@TakuRewardAd)
                    } else {
                        // 非预加载模式
                        adCallback?.onReady(this@TakuRewardAd)
                        // TakuRewardAd.show() 方法中 show 方法中会进行 ready 判断，但非预加载模式此时 ready = false，因此需要直接调用 showAd(activity)
                        showAd(act)
                    }
                }

                override fun onRewardedVideoAdFailed(adError: AdError?) {
                    fail("onRewardedVideoAdFailed，$adError")
                }

                override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName2()} onRewardedVideoAdPlayStart，${describeAdInfo(adInfo)}，eCPM：${formatPrice(adInfo?.ecpm, adInfo?.currency)}")
                    option.loadingDialog?.dismiss()
                    ready = false
                    adCallback?.onShow(this@TakuRewardAd)
                    provider.saveDisplayTime(positionType)
                }

                override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName2()} onRewardedVideoAdPlayEnd")
                }

                override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                    QuateRexManager.logger.error("${getSimpleName2()} onRewardedVideoAdPlayFailed")
                    option.loadingDialog?.dismiss()
                    playFailed = true
                }

                override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName2()} onRewardedVideoAdClosed")
                    dispatchClosed()
                }

                override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName2()} onRewardedVideoAdPlayClicked")
                    adCallback?.onClick(this@TakuRewardAd)
                }
            })
        }
        if (!option.preload) {
            // 非预加载模式
            option.loadingDialog?.show()
        }
        rewardVideoAd!!.load()
    }

    override fun show() {
        if (isReady()) {
            getActivity()?.let {
                showAd(it)
            }
        }
    }

    private fun showAd(act: ComponentActivity) {
        if (expired) {
            return
        }
        rewardVideoAd?.show(act)
        ready = false
    }

    fun dispatchClosed() {
        adCallback?.let {
            if (it is RewardAdListener) {
                if (rewarded) {
                    it.onRewarded(this)
                } else if (playFailed) {
                    it.onPlayFailed(this)
                } else {
                    it.onNotRewarded(this)
                }
            }
            adCallback?.onClose(this)
            adCallback = null
        }
    }

    override fun destroy() {
        QuateRexManager.logger.debug("${getSimpleName2()} destroy")
        ready = false
        rewardVideoAd?.apply {
            setAdSourceStatusListener(null)
            setAdDownloadListener(null)
            setAdListener(null)
            setAdMultipleLoadedListener(null)
        }
        rewardVideoAd = null
        adCallback = null
    }

    private fun fail(msg: String?) {
        msg?.let {
            QuateRexManager.logger.error("${getSimpleName2()} $msg")
        }
        option.loadingDialog?.dismiss()
        adCallback?.onFail(this)
        adCallback = null
        expired = true
    }
}
