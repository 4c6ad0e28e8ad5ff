/*
 * Loads a CSJ/GroMore splash ad through TTAdSdk and puts its view into the given container,
 * reporting to option.listener and option.onFinish. doLoad picks a code entry, builds the AdSlot
 * and starts loading. The load listener stores the ad and attaches the show/click/close listener,
 * then either shows the ad at once or, with option.loadOnly, marks it ready for a later show().
 * Every ending goes through onFinish (true) or onLoadFail (false), which unregister the lifecycle
 * observer and clear the callbacks, so each fires at most once per load. Lifecycle callbacks
 * finish the ad when the activity resumes after a stop, and destroy it with the activity.
 */
package org.nordaren.quaterex.gm

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import org.nordaren.quaterex.utils.UiUtils

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.option.SplashAdOption

/**
 * 穿山甲开屏广告，必须使用Activity[android.app.Activity]初始化广告对象
 *
 */
class GMSplashAd(
    activity: ComponentActivity,
    private val container: ViewGroup,
    provider: GroMoreAdProvider,
    private val option: SplashAdOption
) : BaseGMAd(activity, provider, option.listener) {
    private var splashAd: CSJSplashAd? = null
    private var csjSplashAdListener: TTAdNative.CSJSplashAdListener? = null
    private var splashAdListener: CSJSplashAd.SplashAdListener? = null
    /**
     * Gets true on render failure or close and false on load failure, and is nulled after its
     * first call; doLoad sets it again from option.
     */
    private var finishCallback: ((Boolean) -> Unit)? = option.onFinish
    /**
     * Stays null until onStop sets it to true; onResume acts on it and then resets it to null.
     */
    private var canJump: Boolean? = null

    private fun initListeners() {
        csjSplashAdListener = object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadFail(error: CSJAdError?) {
                QuateRexManager.logger.e("${logPrefix()} onError: ${error?.code}, ${error?.msg}")
                onLoadFail()
                //错误码20001时也记录展示时间
                if (error?.code == 20001) {
                    provider.saveDisplayTime("splash")
                }
            }

            // setAd may store the ad here already, before rendering, so the show/click/close
            // listener is attached early.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                QuateRexManager.logger.d("${logPrefix()} onSplashLoadSuccess")
                setAd(ad)
                listener?.onLoad(this@GMSplashAd)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                QuateRexManager.logger.e("${logPrefix()} onSplashRenderFail，code = ${error?.code}, msg = ${error?.msg}")
                listener?.onRenderFail(this@GMSplashAd)
                onFinish()
            }

            // setAd ignores this ad if one is already stored, so the ad stored at load success is
            // the one that gets shown.
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                QuateRexManager.logger.d("${logPrefix()} onSplashRenderSuccess：${ad?.interactionType}")
                setAd(ad)
                if (option.loadOnly) {
                    adReady = true
                } else {
                    showAd()
                }
                listener?.onRenderSuccess(this@GMSplashAd)
            }

        }
        splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(ad: CSJSplashAd?) {
                QuateRexManager.logger.d("${logPrefix()} onSplashAdClick")
                listener?.onClicked(this@GMSplashAd)
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                when (closeType) {
                    2 ->  QuateRexManager.logger.d("${logPrefix()} onSplashAdClose，倒计时结束")
                    1 -> QuateRexManager.logger.d("${logPrefix()} onSplashAdClose，点击跳过")
                    3 -> QuateRexManager.logger.d("${logPrefix()} onSplashAdClose，点击跳转")
                    else ->QuateRexManager.logger.d("${logPrefix()} onSplashAdClose，closeType = $closeType")
                }
                // The listener is told before onFinish nulls it.
                listener?.onClose(this@GMSplashAd)
                onFinish()
            }

            override fun onSplashAdShow(ad: CSJSplashAd?) {
                QuateRexManager.logger.d("${logPrefix()} onAdShow")
                listener?.onShow(this@GMSplashAd)
                // This clears readiness so that isReady turns false and show() cannot display the
                // same ad a second time.
                adReady = false
                ad?.mediationManager?.let {
                    callAdShow(it)
                }
                //保存广告最后一次展示时间
                provider.saveDisplayTime("splash")
            }
        }
    }

    /**
     * If canJump is exactly false, this only sets it to true; otherwise it finishes. onResume
     * calls it only when canJump is true, so that call always finishes.
     */
    private fun next() {
        if (canJump == false) {
            canJump = true
        } else {
            onFinish()
        }
    }

    /**
     * The lifecycle observer is removed first, so a later resume cannot finish the ad again. The
     * callback and listener are then nulled, so later SDK events reach neither.
     */
    private fun onFinish() {
        unregisterLifecycleObserver()
        finishCallback?.invoke(true)
        finishCallback = null
        listener = null
    }

    /**
     * The listener is notified before it is nulled. loadFailed makes showAd skip the view and
     * isReady return false for this instance.
     */
    private fun onLoadFail() {
        unregisterLifecycleObserver()
        listener?.onLoadFail(this)
        listener = null
        finishCallback?.invoke(false)
        finishCallback = null
        loadFailed = true
    }

    /**
     * Only the first non-null ad is kept. If the first call passes null, a later call can still
     * store an ad.
     */
    private fun setAd(splashAd: CSJSplashAd?) {
        if (this.splashAd == null) {
            this.splashAd = splashAd
            splashAd?.setSplashAdListener(splashAdListener)
        }
    }

    private fun showAd() {
        activity?.let {
            // The view is not added while the activity is finishing or destroyed, or after a load
            // failure; adReady is still cleared below.
            if (!(it.isFinishing || it.isDestroyed || loadFailed)) {
                splashAd?.let {
                    it.splashView?.let { splashView ->
                        UiUtils.removeFromContainer(splashView)
                        // The container is emptied first, so it holds only this splash view.
                        container.removeAllViews()
                        container.addView(splashView)
                    }
                }
            }
        }
        adReady = false
    }

    /**
     * This can run when the activity is destroyed as well as from outside. It empties the
     * container and releases the mediation manager.
     */
    override fun destroy() {
        QuateRexManager.logger.d("${logPrefix()} destroy")
        unregisterLifecycleObserver()
        container.removeAllViews()
        splashAd?.mediationManager?.destroy()
        splashAd = null
        adReady = false
        finishCallback = null
        listener = null
    }

    /**
     * listener and finishCallback are restored from option because onFinish, onLoadFail and
     * destroy null them. A null activity goes straight to onLoadFail.
     */
    override fun doLoad() {
        listener = option.listener
        finishCallback = option.onFinish
        activity?.let {
            // 取第一个可用且与渲染类型、指定广告位匹配的开屏广告位
            val codeId = provider.media.codeList.firstOrNull { code ->
                code.enabled && code.type == "splash" && (option.renderType ?: 0) == code.renderType &&
                        (option.codeId.isNullOrBlank() || code.codeId == option.codeId)
            }
            // For example, with option.renderType null and option.codeId blank, the first enabled
            // "splash" entry with renderType 0 is chosen; if there is none, or its codeId is
            // empty, the load fails.
            if (codeId == null || codeId.codeId.isEmpty()) {
                onLoadFail()
                QuateRexManager.logger.e("${logPrefix()} 没有可用广告位")
            } else {
                val adSlot = AdSlot.Builder().apply {
                    setCodeId(codeId.codeId)
                    // The image size is given in screen pixels, while the express view size below
                    // is converted to dp, using the full display width and option.height for both.
                    setImageAcceptedSize(UiUtils.getDisplayScreenWidth(it), option.height)
                    setExpressViewAcceptedSize(
                        UiUtils.px2dp(it, UiUtils.getDisplayScreenWidth(it)).toFloat(),
                        UiUtils.px2dp(it, option.height).toFloat()
                    )
                    setMediationAdSlot(
                        MediationAdSlot.Builder().apply {
                            setSplashShakeButton(provider.config.shakable())
                            setBidNotify(true)
                            // The ad object itself is passed as an extra, keyed by the class
                            // simple name.
                            setExtraObject(GMSplashAd::class.java.simpleName, this@GMSplashAd)
                            setWxAppId(provider.config.wxAppId)
                            // A bottomCode entry adds a fallback request for the named ADN, using
                            // its own appId and codeId.
                            codeId.bottomCode?.let { bottomCode ->
                                val adnName = Util.toPangleAdnName(bottomCode.adnName)
                                val splashInfo = object : MediationSplashRequestInfo(
                                    adnName,
                                    bottomCode.codeId,
                                    bottomCode.appId
                                ) {}
                                QuateRexManager.logger.d(
                                    "${logPrefix()} 设置自定义兜底，adnName = $adnName，appId = ${bottomCode.appId}，codeId = ${bottomCode.codeId}"
                                )
                                setMediationSplashRequestInfo(splashInfo)
                            }
                        }.build())
                }.build()
                // The listeners must be created before loadSplashAd receives csjSplashAdListener.
                // The observer is registered before loading so that stop and resume events are
                // tracked during display. 5000 is passed as the load timeout.
                TTAdSdk.getAdManager().createAdNative(it).also { infoAdNative ->
                    initListeners()
                    registerLifecycleObserver()
                    infoAdNative.loadSplashAd(adSlot, csjSplashAdListener, 5000)
                }
            }
        } ?: onLoadFail()
    }

    /**
     * This is true only for a rendered ad kept with loadOnly that has not yet been shown, and only
     * if loading did not fail.
     */
    override fun isReady(): Boolean = adReady && splashAd != null && !loadFailed

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (canJump == true) {
            next()
        }
        // Any resume then clears the flag, so a pause and resume without a stop does not finish
        // the ad.
        canJump = null
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // This marks the ad as left in the background (a clicked landing page, say), so that the
        // next resume finishes it through next().
        canJump = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    /**
     * The call does nothing unless isReady() holds, so calling it twice shows the ad at most once.
     */
    override fun show() {
        if (isReady()) {
            showAd()
        }
    }
}
