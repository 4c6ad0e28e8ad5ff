/*
 * Loads and shows a GDT splash ad inside the given container through the NormalSplashAd flow.
 * doLoad builds a SplashAD, arms the load timeout, registers the lifecycle observer and fetches
 * either a full-screen or an in-container ad. onADLoaded rejects duplicate request ids and
 * otherwise shows at once or, for loadOnly, marks the ad ready for show(). On dismissal, next()
 * and the lifecycle callbacks share canJump so finishing waits until the activity is resumed. A
 * lifecycle destroy runs destroy(), which unregisters the observer, empties the container and
 * drops the SDK ad and listeners.
 */
package org.nordaren.quaterex.normal.gdt

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalSplashAd
import org.nordaren.quaterex.option.SplashAdOption
import org.nordaren.quaterex.utils.AdUtil
import org.nordaren.quaterex.utils.UiUtils
import kotlin.math.roundToInt

internal class GdtSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalSplashAd(activity, container, option, app, listener) {

    /**
     * Fixed at construction: a height of 0 or less, or exactly the screen height, means full
     * screen; e.g. height 0 gives full screen, while height 1600 on a 2400 px screen uses the
     * plain fetch and show.
     */
    private val isFullScreen: Boolean =
        option.height <= 0 || option.height == UiUtils.getDisplayScreenHeight(activity)

    /**
     * null before any pause, false while paused, true after a resume or after a dismissal was
     * deferred during a pause.
     */
    private var canJump: Boolean? = null
    private var splashAD: SplashAD? = null

    override fun isReady(): Boolean {
        return adReady && splashAD?.isValid == true && !loadFailed
    }

    override fun show() {
        if (isReady()) {
            showAd()
        }
    }

    override fun destroy() {
        QuateRex.logger.d("${this.logPrefix()} destroy")
        unregisterLifecycleObserver()
        adReady = false
        container.removeAllViews()
        splashAD = null
        listener = null
        loadListener = null
    }

    private fun showAd() {
        if (loadFailed) return
        // Old views are removed first; the full-screen branch has to match the fetch call made in
        // doLoad.
        container.removeAllViews()
        if (isFullScreen) {
            splashAD?.showFullScreenAd(container)
        } else {
            splashAD?.showAd(container)
        }
        adReady = false
    }

    override fun doLoad() {
        getCodeInfo(option.renderType ?: 0) { act, cId ->
            splashAD = SplashAD(act, cId, object : SplashADListener {
                override fun onADClicked() {
                    QuateRex.logger.d("${this@GdtSplashAd.logPrefix()} onADClicked")
                    listener?.onClicked(this@GdtSplashAd)
                }

                override fun onADDismissed() {
                    QuateRex.logger.d("${this@GdtSplashAd.logPrefix()} onADDismissed")
                    // next() runs before onClose, so finishing (or deferring it) is settled before
                    // listeners hear of the close.
                    next()
                    listener?.onClose(this@GdtSplashAd)
                }

                override fun onADExposure() {
                    QuateRex.logger.d("${this@GdtSplashAd.logPrefix()} onADExposure")
                    saveDisplayTime()
                    listener?.onShow(this@GdtSplashAd)
                }

                override fun onADLoaded(expireTimestamp: Long) {
                    QuateRex.logger.d("${this@GdtSplashAd.logPrefix()} onADLoaded，expireTimestamp = $expireTimestamp，ecpm = ${splashAD!!.ecpm}")
                    val request_id = splashAD!!.extraInfo?.get("request_id")?.toString() ?: ""
                    // An ad whose request_id was already shown counts as a failed load
                    if (AdUtil.isGdtAdShown(adType(), request_id)) {
                        QuateRex.logger.e("${this@GdtSplashAd.logPrefix()} 广告request_id重复")
                        // A duplicate leaves adReady unchanged, does not cancel the timeout here,
                        // and calls neither onLoad nor onRenderSuccess.
                        callLoadFail()
                    } else {
                        cancelLoadTimeoutRunnable()
                        // loadOnly waits for show(); otherwise the ad is shown before onLoad and
                        // onRenderSuccess fire.
                        if (option.loadOnly) adReady = true
                        else showAd()
                        listener?.onLoad(this@GdtSplashAd)
                        listener?.onRenderSuccess(this@GdtSplashAd)
                    }
                }

                override fun onADPresent() {
                    QuateRex.logger.d("${this@GdtSplashAd.logPrefix()} onADPresent")
                    // Presenting clears readiness as well, so isReady turns false even if the ad
                    // reached the screen without showAd clearing it.
                    adReady = false
                }

                override fun onADTick(millisLeft: Long) {
                    // Rounded to whole seconds, so 2600 ms logs as 3.
                    QuateRex.logger.d("${this@GdtSplashAd.logPrefix()} onADTick ${(millisLeft / 1000f).roundToInt()}")
                }

                override fun onNoAD(error: AdError?) {
                    QuateRex.logger.e("${this@GdtSplashAd.logPrefix()} onNoAD，code = ${error?.errorCode}，msg = ${error?.errorMsg}")
                    // When AdUtil.isGdtNoTryError accepts the error, the display time is saved
                    // besides reporting the failure.
                    callLoadFail()
                    if (AdUtil.isGdtNoTryError(error)) {
                        saveDisplayTime()
                    }
                }
            }, 0)
            startLoadTimeoutRunnable()
            // Registered before fetching so pauses during loading and display already update
            // canJump.
            registerLifecycleObserver()
            if (isFullScreen) splashAD!!.fetchFullScreenAdOnly() else splashAD!!.fetchAdOnly()
        }
    }

    // While paused, finishing is deferred until the next resume
    private fun next() {
        // null or true finishes now; false means paused, so it flips to true and onResume calls
        // next() again. Trace: pause sets false, dismiss sets true, resume calls next() and then
        // callFinish.
        if (canJump != false) callFinish() else canJump = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        canJump = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only true here when a dismissal was deferred, because onPause set false; a plain pause
        // and resume does nothing.
        if (canJump == true) next()
        canJump = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Ties cleanup to the owner's lifecycle, so the observer is removed and the container
        // emptied without an explicit destroy() call.
        destroy()
    }
}
