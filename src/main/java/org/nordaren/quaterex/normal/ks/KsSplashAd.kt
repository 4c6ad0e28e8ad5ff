/*
 * Loads a splash ad through the Kwad SDK's load manager and places its view, full size, in the
 * host container. The view is placed either right after loading or later through show(), when the
 * option asks to load only. doLoad builds the scene, starts the load timeout and registers the
 * lifecycle observer, and the load callback stores the ad. showAd wires the interaction callbacks
 * that report clicks, shows and closes to the listener. Pause and resume events hold back the
 * finish call while the activity is in the background, and destroy drops the ad, the listeners and
 * the observer.
 */
package org.nordaren.quaterex.normal.ks

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.SplashAdExtraData
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalSplashAd
import org.nordaren.quaterex.option.SplashAdOption
import org.nordaren.quaterex.utils.UiUtils

@Suppress("SpellCheckingInspection")
internal class KsSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    private val config: QuateRexConfig,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalSplashAd(activity, container, option, app, listener) {
    /**
     * Set only by a successful load callback and cleared by destroy; isReady is false and showAd
     * places nothing while it is null.
     */
    internal var splashAd: KsSplashScreenAd? = null
    /**
     * Tracks foreground state for next(): null until the first pause, false while paused, true
     * after a resume or after a deferred finish.
     */
    private var canJump: Boolean? = null

    /**
     * Finishes at once unless the activity is paused; while paused it only flips canJump to true
     * so that onResume finishes later. Example: the ad ends while another screen covers the
     * activity, so canJump goes from false to true, and the next onResume calls next again, which
     * now finishes.
     */
    private fun next() {
        if (canJump == false) {
            canJump = true
        } else {
            callFinish()
        }
    }

    internal fun showAd(activity: ComponentActivity) {
        // A failed load leaves nothing to show, so this returns before asking for a view.
        if (loadFailed) return
        val view = splashAd?.getView(activity, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onDownloadTipsDialogShow() {
                QuateRex.logger.d("${logPrefix()} onDownloadTipsDialogShow")
            }

            override fun onAdClicked() {
                QuateRex.logger.d("${logPrefix()} onAdClicked")
                listener?.onClicked(this@KsSplashAd)
            }

            override fun onDownloadTipsDialogDismiss() {
                QuateRex.logger.d("${logPrefix()} onDownloadTipsDialogDismiss")
            }

            override fun onSkippedAd() {
                QuateRex.logger.d("${logPrefix()} onSkippedAd")
                // Skipping and a natural end both go through next, so a close while backgrounded
                // is deferred, while onClose is reported right away either way.
                next()
                listener?.onClose(this@KsSplashAd)
            }

            override fun onDownloadTipsDialogCancel() {
                QuateRex.logger.d("${logPrefix()} onDownloadTipsDialogCancel")
            }

            override fun onAdShowError(code: Int, msg: String?) {
                QuateRex.logger.e("${logPrefix()} onAdShowError：$code，$msg")
                // A show error finishes immediately, with no pause check.
                callFinish()
            }

            override fun onAdShowEnd() {
                QuateRex.logger.d("${logPrefix()} onAdShowEnd")
                next()
                listener?.onClose(this@KsSplashAd)
            }

            override fun onAdShowStart() {
                QuateRex.logger.d("${logPrefix()} onAdShowStart")
                // Clearing adReady makes isReady false, so a later show() cannot display the same
                // ad twice.
                adReady = false
                saveDisplayTime()
                listener?.onShow(this@KsSplashAd)
            }
        })
        if (view != null) {
            adReady = false
            UiUtils.removeFromContainer(view)
            // Clears whatever the container held so the ad becomes its only child.
            container.removeAllViews()
            container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show() {
        if (isReady()) {
            activity?.let { showAd(it) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        canJump = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only a finish deferred by next while paused has set canJump to true here; setting it to
        // true afterwards marks the activity as back in the foreground.
        if (canJump == true) next()
        canJump = true
    }

    override fun isReady(): Boolean {
        // Elvis binds tighter than &&, so a null ad counts as not ready.
        return adReady && splashAd?.isAdEnable ?: false && !loadFailed
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        unregisterLifecycleObserver()
        container.removeAllViews()
        splashAd = null
        // With the listeners null, any later SDK callback reaching the listener?. calls reports
        // nothing.
        listener = null
        loadListener = null
        adReady = false
    }

    override fun doLoad() {
        // renderType falls back to 0 when the option leaves it null.
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val adScene = try {
                KsScene.Builder(codeId.toLong())
            } catch (e: Exception) {
                QuateRex.logger.e("${logPrefix()} 广告位ID错误")
                callLoadFail()
                return@getCodeInfo
            }
            // When config.shakable() is false, rotate, shake and slide interactions are switched
            // off on the scene.
            if (!config.shakable()) {
                val extraData = SplashAdExtraData().also {
                    it.disableRotateStatus = true
                    it.disableShakeStatus = true
                    it.disableSlideStatus = true
                }
                adScene.setSplashExtraData(extraData)
            }
            // The timeout starts before the request and is cancelled only on the success path,
            // after a non-null ad arrives.
            startLoadTimeoutRunnable()
            // Registered before loading so that pause and resume feed canJump while the ad shows.
            registerLifecycleObserver()
            KsAdSDK.getLoadManager()?.loadSplashScreenAd(
                adScene.build(),
                object : KsLoadManager.SplashScreenAdListener {
                    override fun onError(code: Int, msg: String?) {
                        QuateRex.logger.e("${logPrefix()} onError: $code, $msg")
                        callLoadFail()
                        // For code 40003, saveDisplayTime is called after the failure, the same
                        // call onAdShowStart makes.
                        if (code == 40003) {
                            saveDisplayTime()
                        }
                    }

                    override fun onRequestResult(adNumber: Int) {
                        QuateRex.logger.d("${logPrefix()} onRequestResult：$adNumber")
                    }

                    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                        QuateRex.logger.d("${logPrefix()} onSplashScreenAdLoad，ecpm = ${ad?.ecpm}")
                        if (ad == null) {
                            QuateRex.logger.d("${logPrefix()} 没有广告数据")
                            callLoadFail()
                            return
                        }
                        splashAd = ad
                        cancelLoadTimeoutRunnable()
                        // In load-only mode the ad waits as ready for show(); otherwise it is
                        // shown right away with the activity from getCodeInfo.
                        if (option.loadOnly) {
                            adReady = true
                        } else {
                            showAd(activity)
                        }
                        // onLoad and onRenderSuccess fire in both modes, after showAd when it
                        // runs.
                        listener?.onLoad(this@KsSplashAd)
                        listener?.onRenderSuccess(this@KsSplashAd)
                    }
                }
            )
        }
    }
}
