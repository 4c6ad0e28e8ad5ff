/*
 * Loads a Pangle (CSJ) splash ad sized to the screen and shows it in the given container, mapping
 * SDK callbacks onto the shared NormalSplashAd lifecycle. doLoad starts the base load timeout,
 * registers this object as a lifecycle observer and requests the ad. Load success stores the ad
 * and attaches splashAdListener, and render success either marks it ready (loadOnly) or shows it.
 * A load failure goes to callLoadFail, while a render failure or a close calls callFinish. The
 * activity's stop and resume events, tracked in canJump, finish the splash when the user comes
 * back, and destroy() unregisters the observer and drops the ad and listeners.
 */
package org.nordaren.quaterex.normal.csj

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalSplashAd
import org.nordaren.quaterex.option.SplashAdOption
import org.nordaren.quaterex.utils.UiUtils

internal class PangleSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalSplashAd(activity, container, option, app, listener) {
    /**
     * Set on load success and again on render success, always through setAd; destroy() clears it.
     */
    private var splashAd: CSJSplashAd? = null
    /**
     * null means the activity was not stopped since its last resume. true means it was stopped
     * (a clicked landing page, say), so the next resume finishes the ad.
     */
    private var canJump: Boolean? = null

    /**
     * Finishes the splash when canJump is null or true; with false it only sets the flag to true,
     * leaving the finish to a later call.
     */
    private fun next() {
        if (canJump != false) {
            callFinish()
        } else {
            canJump = true
        }
    }

    /**
     * Both load and render success come through here, so the same splashAdListener is attached
     * each time, and a null ad clears splashAd.
     */
    private fun setAd(ad: CSJSplashAd?) {
        splashAd = ad
        ad?.setSplashAdListener(splashAdListener)
    }

    /**
     * Clears the container first so the splash view is its only child, then marks the ad used so
     * isReady() turns false.
     */
    private fun showAd() {
        if (loadFailed) return
        container.removeAllViews()
        splashAd?.showSplashView(container)
        adReady = false
    }

    /**
     * Unregisters the lifecycle observer first, so later activity events no longer reach onResume
     * or onDestroy after teardown.
     */
    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        unregisterLifecycleObserver()
        container.removeAllViews()
        splashAd = null
        adReady = false
        listener = null
        loadListener = null
    }

    override fun doLoad() {
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val imgSize = UiUtils.run {
                val width = getDisplayScreenWidth(activity)
                val height = if (option.height > 0) {
                    option.height
                } else {
                    getDisplayScreenHeight(activity)
                }
                width to height
            }
            // Image size is given in pixels and the express view size in dp, both taken from the
            // same pair.
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgSize.first, imgSize.second)
                .setExpressViewAcceptedSize(
                    UiUtils.px2dpF(activity, imgSize.first),
                    UiUtils.px2dpF(activity, imgSize.second)
                )
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)

            // The observer is registered before the request, so a stop during loading already sets
            // canJump.
            startLoadTimeoutRunnable()
            registerLifecycleObserver()
            // The last argument, 5 * 1000 (that is, 5000), is the SDK's own load timeout, separate
            // from the base class timeout started above.
            adNative.loadSplashAd(
                adSlot,
                object : TTAdNative.CSJSplashAdListener {
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                        QuateRex.logger.d("${logPrefix()} onSplashLoadSuccess")
                        // A null ad is reported as a load failure and onLoad is skipped. The load
                        // timeout is not cancelled here.
                        ad?.apply {
                            setAd(this)
                        } ?: return callLoadFail()
                        listener?.onLoad(this@PangleSplashAd)
                    }

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        QuateRex.logger.e("${logPrefix()} onError: ${error?.code}, ${error?.msg}")
                        callLoadFail()
                        // Error code 20001 also records a display time, as onSplashAdShow does.
                        if (error?.code == 20001) saveDisplayTime()
                    }

                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        // Only render success cancels the timeout, so it covers both loading and
                        // rendering.
                        cancelLoadTimeoutRunnable()
                        QuateRex.logger.d("${logPrefix()} onSplashRenderSuccess")
                        setAd(ad)
                        // With loadOnly the ad waits for show(); otherwise it is shown at once. A
                        // null ad skips both and finishes the splash.
                        ad?.apply {
                            if (option.loadOnly) {
                                adReady = true
                            } else {
                                showAd()
                            }
                            listener?.onRenderSuccess(this@PangleSplashAd)
                        } ?: return callFinish()
                    }

                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        QuateRex.logger.e("${logPrefix()} onSplashRenderFail，code = ${error?.code}, msg = ${error?.msg}")
                        // A render failure is not treated as a load failure: the listener gets
                        // onRenderFail and the splash finishes.
                        listener?.onRenderFail(this@PangleSplashAd)
                        callFinish()
                    }

                },
                5 * 1000
            )
        }
    }

    override fun isReady(): Boolean {
        return adReady && splashAd != null && !loadFailed
    }

    // Uses the listener passed to the constructor, so it keeps working after destroy()
    private val splashAdListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            QuateRex.logger.d("${logPrefix()} onSplashAdShow")
            listener.onShow(this@PangleSplashAd)
            saveDisplayTime()
            adReady = false
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            QuateRex.logger.d("${logPrefix()} onSplashAdClick")
            listener.onClicked(this@PangleSplashAd)
        }

        // closeType 1 to 3 get fixed log messages and any other value is logged as its number;
        // every close reports onClose and finishes.
        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            val message = when (closeType) {
                1 -> "点击跳过"
                2 -> "倒计时结束"
                3 -> "点击跳转"
                else -> "type = $closeType"
            }
            QuateRex.logger.d("${logPrefix()} onSplashAdClose，$message")
            listener.onClose(this@PangleSplashAd)
            callFinish()
        }
    }

    /**
     * The activity's destroy tears the ad down through destroy(), which also unregisters this
     * observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The flag is true only after a stop, so a return from the background finishes here. Any
        // resume then clears the flag.
        if (canJump == true) next()
        canJump = null
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Set on any stop after registration, even one during loading or before the ad is shown.
        canJump = true
    }

    override fun show() {
        // Besides readiness, the activity must exist and be neither finishing nor destroyed before
        // the view is put into its container.
        if (isReady() && activity?.let { !(it.isFinishing || it.isDestroyed) } == true) {
            showAd()
        }
    }
}
