/*
 * Decides whether each ad type may be shown and passes show requests on to QuateRexManager. Every
 * has* and show* method first calls isNoAdTimePassed with the type's key and the AdCtrl from
 * AppUtils.appConfig. That call blocks a type until its configured number of minutes has passed
 * since the app's first run. The has* methods also require an available code id. The show* methods
 * instead require QuateRexManager.initFinished; when it is false they report failure, start
 * initialization and return, so the caller has to ask again later.
 */
package galbedex.lib.helper

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.annotation.Keep

import app.quaterex.QuateRexManager

import app.settings.AdOption
import app.settings.BannerOption
import app.settings.FeedOption
import app.settings.FullVideoAdRequest
import app.settings.InterstitialAdRequest
import app.settings.RewardOption

import galbedex.lib.MKMP
import galbedex.lib.entity.AdCtrl
import galbedex.lib.utils.AppUtils

@Keep
object AdHelper {
    /**
     * 是否有可展示的横幅
     */
    fun hasBanner(): Boolean {
        // The && short-circuits, so the code id is queried only once the no-ad period has passed.
        return isNoAdTimePassed("banner", AppUtils.appConfig?.adCtrl) && QuateRexManager.isCodeIdAvailable(
            "banner"
        )
    }

    /**
     * 是否有可展示的信息流
     */
    fun hasFeed(): Boolean {
        return isNoAdTimePassed("feed", AppUtils.appConfig?.adCtrl) && QuateRexManager.isCodeIdAvailable(
            "feed"
        )
    }

    /**
     * 是否有可展示的横竖屏插屏
     */
    fun hasFullVideo(): Boolean {
        // The time check uses the vertical key, but both orientations map to instlShutDuration, so
        // a code id for either orientation is enough.
        return isNoAdTimePassed("full_video_vertical", AppUtils.appConfig?.adCtrl) && (QuateRexManager.isCodeIdAvailable(
            "full_video_vertical"
        ) || QuateRexManager.isCodeIdAvailable("full_video_landscape"))
    }

    /**
     * 是否有可展示的横竖屏插屏
     */
    fun hasInterstitial(): Boolean {
        return isNoAdTimePassed("interstitial_vertical", AppUtils.appConfig?.adCtrl) && (QuateRexManager.isCodeIdAvailable(
            "interstitial_vertical"
        ) || QuateRexManager.isCodeIdAvailable("interstitial_landscape"))
    }

    /**
     * 是否有可展示的横竖屏激励
     */
    fun hasReward(): Boolean {
        // Both reward orientations share rewardShutDuration, so checking the vertical key covers
        // landscape as well.
        return isNoAdTimePassed("reward_vertical", AppUtils.appConfig?.adCtrl) && (QuateRexManager.isCodeIdAvailable(
            "reward_vertical"
        ) || QuateRexManager.isCodeIdAvailable("reward_landscape"))
    }

    /**
     * 是否有可展示的开屏
     */
    fun hasSplash(): Boolean {
        return isNoAdTimePassed("splash", AppUtils.appConfig?.adCtrl) && QuateRexManager.isCodeIdAvailable(
            "splash"
        )
    }

    /**
     * 每个广告类型都有自己的免展时长，根据这个时长和用户首次安装的时间戳可以确定是否可以展示指定的广告类型
     */
    fun isNoAdTimePassed(type: String, ctrl: AdCtrl?): Boolean {
        // Example: a bannerShutDuration of 30 gives 30 × 60 × 1000 = 1,800,000 ms. If the first
        // run was 10 minutes ago (600,000 ms elapsed), the banner is blocked and 1,200,000 ms
        // remaining is logged.
        val now = System.currentTimeMillis()
        val timestamp = MKMP.instance.appFirstRunTimestamp()
        // With no first-run timestamp (zero or less) or no AdCtrl at all, every type is allowed.
        return if (timestamp > 0 && ctrl != null) {
            // A null duration or an unrecognized type yields 0 minutes, which never blocks. The
            // Long literal keeps the minute-to-millisecond product in Long arithmetic.
            val noAdTime = 1000L * 60 * (when (type) {
                "banner" -> ctrl.bannerShutDuration
                "feed" -> ctrl.nativeShutDuration
                "splash" -> ctrl.splashShutDuration
                "interstitial_vertical", "interstitial_landscape", "full_video_vertical", "full_video_landscape" -> ctrl.instlShutDuration
                "reward_vertical", "reward_landscape" -> ctrl.rewardShutDuration
                else -> 0
            } ?: 0)
            // A negative duration disables the type whatever the elapsed time. Otherwise the type
            // stays blocked while the duration exceeds the time since first run.
            if (noAdTime < 0 || noAdTime > now - timestamp) {
                if (noAdTime < 0) {
                    QuateRexManager.logger.warn("广告不支持显示：已被禁用（免显时长为负数）")
                } else {
                    QuateRexManager.logger.warn("广告不支持显示：距离首次安装未过免显时长，时长 = ${noAdTime}毫秒，剩余 = ${noAdTime - (now - timestamp)}毫秒")
                }
                // Debug mode turns either kind of block into true after logging the reason.
                if (MKMP.instance.isDebugMode()) {
                    QuateRexManager.logger.debug("当前为调试模式，绕过限制")
                    true
                } else {
                    false
                }
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * 显示横幅
     */
    fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup, option: BannerOption
    ) {
        // A blocked banner is reported as onFailed(null); when adCallback is null, nobody is
        // notified.
        if (!isNoAdTimePassed("banner", AppUtils.appConfig?.adCtrl)) {
            option.adCallback?.onFailed(null)
            return
        }
        // Initialization is started here, but this request is still dropped.
        if (!QuateRexManager.initFinished) {
            option.adCallback?.onFailed(null)
            MKMP.instance.initQuateRex()
            QuateRexManager.logger.warn("横幅不支持显示，EasyAds未初始化")
            return
        }
        QuateRexManager.showBanner(activity, container, option)
    }

    /**
     * 显示信息流
     */
    fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup, option: FeedOption
    ) {
        if (!isNoAdTimePassed("feed", AppUtils.appConfig?.adCtrl)) {
            option.adCallback?.onFailed(null)
            return
        }
        if (!QuateRexManager.initFinished) {
            option.adCallback?.onFailed(null)
            MKMP.instance.initQuateRex()
            QuateRexManager.logger.warn("信息流不支持显示，EasyAds未初始化")
            return
        }
        QuateRexManager.showFeed(activity, container, option)
    }

    /**
     * 显示沉浸式插屏
     */
    fun showFullVideo(
        activity: ComponentActivity, option: FullVideoAdRequest
    ) {
        // Gated on the vertical full-video key. All four interstitial and full-video keys share
        // instlShutDuration, so orientation does not change the outcome.
        if (!isNoAdTimePassed("full_video_vertical", AppUtils.appConfig?.adCtrl)) {
            option.adCallback?.onFailed(null)
            return
        }
        if (!QuateRexManager.initFinished) {
            option.adCallback?.onFailed(null)
            MKMP.instance.initQuateRex()
            QuateRexManager.logger.warn("插屏不支持显示，EasyAds未初始化")
            return
        }
        QuateRexManager.showFullVideo(activity, option)
    }

    /**
     * 显示普通插屏
     */
    fun showInterstitial(
        activity: ComponentActivity, option: InterstitialAdRequest
    ) {
        if (!isNoAdTimePassed("interstitial_vertical", AppUtils.appConfig?.adCtrl)) {
            option.adCallback?.onFailed(null)
            return
        }
        if (!QuateRexManager.initFinished) {
            option.adCallback?.onFailed(null)
            MKMP.instance.initQuateRex()
            QuateRexManager.logger.warn("插屏不支持显示，EasyAds未初始化")
            return
        }
        QuateRexManager.showInterstitial(activity, option)
    }

    /**
     * 显示激励视频
     */
    fun showReward(
        activity: ComponentActivity, option: RewardOption
    ) {
        // Same pattern as the other show methods: a time gate, then an init check that calls
        // initQuateRex and fails the request.
        if (!isNoAdTimePassed("reward_vertical", AppUtils.appConfig?.adCtrl)) {
            option.adCallback?.onFailed(null)
            return
        }
        if (!QuateRexManager.initFinished) {
            option.adCallback?.onFailed(null)
            MKMP.instance.initQuateRex()
            QuateRexManager.logger.warn("激励视频不支持显示，EasyAds未初始化")
            return
        }
        QuateRexManager.showReward(activity, option)
    }

    /**
     * 显示开屏
     */
    fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup, option: AdOption
    ) {
        if (!isNoAdTimePassed("splash", AppUtils.appConfig?.adCtrl)) {
            // Splash reports failure by invoking option.callback with false rather than an
            // adCallback, both when blocked and when not yet initialized.
            option.callback.invoke(false)
            return
        }
        if (!QuateRexManager.initFinished) {
            option.callback.invoke(false)
            MKMP.instance.initQuateRex()
            QuateRexManager.logger.warn("开屏不支持显示，EasyAds未初始化")
            return
        }
        QuateRexManager.showSplash(activity, container, option)
    }
}
