/*
 * Loads one splash ad through the AnyThink SDK into the given container, and reports to the ad
 * callback and to the finish callback from the options. loadAd picks a slot, builds the ATSplashAd
 * and registers for lifecycle events. The SDK callbacks then either show the ad at once or, with
 * loadOnly, mark it ready for a later show(). The foreground and showWhenForeground flags defer
 * showing while paused. Failures end in close(), which passes false to the finish callback; a
 * dismissal, a later resume or an unusable show() ends in finishLoading(), which passes true.
 */
package org.nordaren.quaterex.taku

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.quaterex.QuateRexManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import app.settings.AdOption
import org.nordaren.quaterex.utils.UiUtils
import app.ads.AdSourceStatusListener

class TakuSplashAd(
    activity: ComponentActivity,
    private val adContainer: ViewGroup,
    provider: TakuAdProvider,
    private val option: AdOption
) : BaseTakuAd(activity, provider, option.adCallback) {
    private var splashAd: ATSplashAd? = null

    /**
     * Set when a show is asked for while paused; onResume clears it and calls show().
     */
    private var showWhenForeground = false

    /**
     * Tells reloadIfNeeded and onResume whether the flow may be finished now: the first call after
     * it is cleared only sets it.
     */
    private var resumed = false

    // 保证 finishLoading 只由 reloadIfNeeded 触发一次
    private var reloading = false

    /**
     * Set to null after its first call, so across close() and finishLoading() the result reaches
     * it at most once.
     */
    private var onFinish: ((Boolean) -> Unit)? = option.callback

    private var foreground = true

    /**
     * Ends the ad as failed. Setting expired makes later showAd calls return early and isReady
     * return false.
     */
    private fun close() {
        unregisterLifecycle()
        adCallback?.onAdFailed(this)
        adCallback = null
        onFinish?.invoke(false)
        onFinish = null
        expired = true
    }

    /**
     * In the background this only marks the ad ready and leaves the rest to onResume; otherwise it
     * shows only if the SDK reports the ad ready, and clears ready either way.
     */
    private fun showAd(activity: Activity) {
        if (expired) return
        if (!foreground) {
            ready = true
            showWhenForeground = true
            QuateRexManager.logger.debug("${getSimpleName()} 当前不是前台，标记应用进入前台时显示")
            return
        }
        splashAd?.let {
            if (it.isAdReady) {
                // The container is cleared first so the splash view is its only child.
                adContainer.removeAllViews()
                it.show(activity, adContainer)
            }
        }
        ready = false
    }

    /**
     * Detaches the SDK listeners and drops both callbacks, so no result is delivered after this;
     * expired is left as it was.
     */
    override fun destroy() {
        QuateRexManager.logger.debug("${getSimpleName()} destroy")
        unregisterLifecycle()
        adContainer.removeAllViews()
        splashAd?.let {
            it.setAdListener(null)
            it.setAdDownloadListener(null)
            it.setAdSourceStatusListener(null)
        }
        ready = false
        onFinish = null
        adCallback = null
    }

    override fun isReady(): Boolean {
        // A loaded ad counts as ready even if the SDK no longer says so, while under 10 seconds
        // have passed since loadTime: loaded at t and checked at t+9000 gives true if ready is set
        // and expired is not.
        return ready && !expired && (splashAd?.isAdReady == true || System.currentTimeMillis() - loadTime < 10000L)
    }

    override fun loadAd() {
        val activity = activity
        if (activity == null) {
            close()
            return
        }
        // 选取可用的开屏广告位：类型、分组一致，指定了广告位时还需 ID 一致
        val id = provider.media.slots.firstOrNull {
            it.enabled && it.type == "splash" && (option.renderType ?: 0) == it.renderType &&
                (option.codeId.isNullOrBlank() || it.code == option.codeId)
        }?.code
        if (id.isNullOrBlank()) {
            close()
            QuateRexManager.logger.error("${getSimpleName()} 没有可用广告位")
            return
        }
        // The last constructor argument, 5000, is the SDK fetch timeout in milliseconds; when it
        // runs out, onAdLoadTimeout closes the ad as failed.
        val splash = ATSplashAd(activity, id, object : ATSplashAdListener {
            override fun onAdClick(info: ATAdInfo?) {
                QuateRexManager.logger.debug("${getSimpleName()} onAdClick")
                adCallback?.onAdClicked(this@TakuSplashAd)
            }

            override fun onAdDismiss(info: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                // dismissType only picks the log text; every value goes on to onAdClosed and
                // reloadIfNeeded.
                when (extraInfo?.dismissType) {
                    2 -> QuateRexManager.logger.debug("${getSimpleName()} onAdDismiss，点击跳过")
                    3 -> QuateRexManager.logger.debug("${getSimpleName()} onAdDismiss，倒计时结束")
                    4 -> QuateRexManager.logger.debug("${getSimpleName()} onAdDismiss，点击跳转")
                    99 -> QuateRexManager.logger.debug("${getSimpleName()} onAdDismiss，展示失败")
                    else -> QuateRexManager.logger.debug("${getSimpleName()} onAdDismiss，dismissType = ${extraInfo?.dismissType}")
                }
                adCallback?.onAdClosed(this@TakuSplashAd)
                reloadIfNeeded()
            }

            override fun onAdLoadTimeout() {
                QuateRexManager.logger.error("${getSimpleName()} onAdLoadTimeout")
                close()
            }

            override fun onAdLoaded(isTimeout: Boolean) {
                QuateRexManager.logger.debug("${getSimpleName()} onAdLoaded，isTimeout：$isTimeout")
                adCallback?.onAdLoaded(this@TakuSplashAd)
                // With loadOnly the ad is kept for a later show(), and loadTime starts the 10
                // second window in isReady; otherwise it is shown at once.
                if (option.loadOnly) {
                    ready = true
                    loadTime = System.currentTimeMillis()
                    adCallback?.onAdCompleted(this@TakuSplashAd)
                } else {
                    adCallback?.onAdCompleted(this@TakuSplashAd)
                    showAd(activity)
                }
            }

            override fun onAdShow(info: ATAdInfo?) {
                QuateRexManager.logger.debug("${getSimpleName()} onAdShow，${describeAdInfo(info)}，eCPM：${formatPrice(info?.ecpm, info?.currency)}")
                adCallback?.onAdShown(this@TakuSplashAd)
                provider.saveDisplayTime("splash")
                // Cleared so that isReady returns false once the ad has been displayed.
                ready = false
            }

            override fun onNoAdError(error: AdError?) {
                QuateRexManager.logger.error("${getSimpleName()} onNoAdError，$error")
                close()
            }

        }, 5000)
        splashAd = splash
        splash.setAdSourceStatusListener(AdSourceStatusListener(this))
        val map = HashMap<String, Any?>()
        // Screen width and height go in as local extras so the ad is sized to the display.
        map["key_width"] = UiUtils.getDisplayScreenWidth(activity)
        map["key_height"] = UiUtils.getDisplayScreenHeight(activity)
        splash.setLocalExtra(map)
        // The network request is skipped while a still valid ad is marked ready.
        if (!isReady()) {
            splash.loadAd()
        }
        registerLifecycle()
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        foreground = false
        // Because resumed is cleared here, the resume that comes after a pause never finishes the
        // flow by itself.
        resumed = false
    }
    
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        foreground = true
        // A resume finishes the flow only if resumed is already true, meaning no pause came since
        // the last resume or dismissal.
        if (resumed) {
            reloadIfNeeded()
        }
        resumed = true
        if (showWhenForeground) {
            showWhenForeground = false
            show()
        }
    }

    override fun show() {
        if (!foreground) {
            showWhenForeground = true
            QuateRexManager.logger.debug("${getSimpleName()} 当前不是前台，标记应用进入前台时显示")
            return
        }
        val activity = activity
        // When there is nothing valid to show, the flow still ends with true rather than as a
        // failure.
        if (!isReady() || activity == null) {
            finishLoading()
            return
        }
        // A finishing or destroyed activity gets no ad and no finish callback.
        if (activity.isFinishing || activity.isDestroyed) return
        showAd(activity)
    }

    /**
     * While resumed is false a call only sets it; a later call finishes the flow, and the
     * reloading flag keeps that to a single finishLoading.
     */
    private fun reloadIfNeeded() {
        if (!resumed) {
            resumed = true
            return
        }
        if (!reloading) {
            reloading = true
            finishLoading()
        }
    }

    /**
     * Ends the flow as a success: stops lifecycle events and passes true to the finish callback
     * once; unlike close(), it leaves expired false.
     */
    private fun finishLoading() {
        unregisterLifecycle()
        onFinish?.invoke(true)
        onFinish = null
        adCallback = null
    }
}
