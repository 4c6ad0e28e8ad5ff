/*
 * Wraps the Baidu SDK splash ad in the NormalSplashAd contract. doLoad builds a SplashAd for the
 * resolved code id, starts the load timeout and registers the lifecycle observer. It then loads on
 * a background thread, either caching only (loadOnly) or loading straight into the container. SDK
 * callbacks feed the shared base state: cache success marks adReady in loadOnly mode, failures go
 * to callLoadFail, and exposure, click and close go to the listener. canJump links the lifecycle
 * to dismissal so callFinish runs only while the activity is in the foreground, and destroy
 * releases the SDK ad and drops the listener.
 */
package org.nordaren.quaterex.normal.bd

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalSplashAd
import org.nordaren.quaterex.option.SplashAdOption
import org.nordaren.quaterex.utils.UiUtils
import org.nordaren.quaterex.utils.ThreadUtils

internal class BaiDuSplashAd(
    activity: ComponentActivity, container: ViewGroup, option: SplashAdOption, app: NormalAdApp,
    listener: AdListener
) : NormalSplashAd(activity, container, option, app, listener) {

    /**
     * Replaced on every doLoad, after the previous instance is destroyed, and cleared by destroy.
     */
    private var splashAd: SplashAd? = null

    /**
     * Null until the first pause, resume or dismissal; false while paused, true once resumed. A
     * dismissal that arrives while it is not true only sets it true, so the finish waits for
     * onResume.
     */
    private var canJump: Boolean? = null

    override fun isReady(): Boolean {
        // All three must hold: the ad was cached (adReady, set only in loadOnly mode), the SDK
        // reports it ready, and no load failure was recorded.
        return adReady && splashAd?.isReady == true && !loadFailed
    }

    private fun jump() {
        if (canJump == true) {
            callFinish()
        }
    }

    /**
     * Finishes at once when canJump is already true; otherwise it only arms it. For example, a
     * dismissal while paused (false) sets it true, and the following onResume sees true and
     * finishes.
     */
    private fun jumpWhenCanClick() {
        if (canJump == true) {
            jump()
        } else {
            canJump = true
        }
    }

    private fun showAd() {
        if (loadFailed) {
            return
        }
        splashAd?.show(container)
        // Clearing adReady makes isReady false, so a second show call does nothing.
        adReady = false
    }

    override fun show() {
        if (isReady()) {
            showAd()
        }
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        unregisterLifecycleObserver()
        splashAd?.destroy()
        splashAd = null
        adReady = false
        // With the listener null, any SDK callback that still arrives is dropped by the safe
        // calls.
        listener = null
    }

    override fun doLoad() {
        // Releases an ad from an earlier load before a new one is built.
        splashAd?.destroy()

        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val splashListener = object : SplashInteractionListener {

                override fun onADLoaded() {
                    QuateRex.logger.d("${logPrefix()} onADLoaded，ecpm = ${splashAd?.getECPMLevel()}")
                    // Loaded before the timeout fired; readiness is still set only later, in
                    // onAdCacheSuccess.
                    cancelLoadTimeoutRunnable()
                }

                override fun onAdCacheFailed() {
                    QuateRex.logger.e("${logPrefix()} onAdCacheFailed")
                    callLoadFail()
                }

                override fun onAdCacheSuccess() {
                    QuateRex.logger.d("${logPrefix()} onAdCacheSuccess")
                    // Only cache-only loads are shown later through show(); a loadAndShow load
                    // presents itself, so adReady stays false.
                    if (option.loadOnly) {
                        adReady = true
                    }
                    listener?.onRenderSuccess(this@BaiDuSplashAd)
                }

                override fun onAdClick() {
                    QuateRex.logger.d("${logPrefix()} onAdClick")
                    listener?.onClicked(this@BaiDuSplashAd)
                }

                override fun onAdDismissed() {
                    QuateRex.logger.d("${logPrefix()} onAdDismissed")
                    listener?.onClose(this@BaiDuSplashAd)
                    jumpWhenCanClick()
                }

                override fun onAdExposed() {
                    QuateRex.logger.d("${logPrefix()} onAdExposed")
                    listener?.onShow(this@BaiDuSplashAd)
                    saveDisplayTime()
                }

                override fun onAdFailed(msg: String) {
                    QuateRex.logger.e("${logPrefix()} onAdFailed，msg = $msg")
                    callLoadFail()
                }

                override fun onAdPresent() {
                    QuateRex.logger.d("${logPrefix()} onAdPresent")
                    adReady = false
                }

                override fun onAdSkip() {
                    QuateRex.logger.d("${logPrefix()} onAdSkip")
                }

                override fun onLpClosed() {
                    QuateRex.logger.d("${logPrefix()} onLpClosed")
                    // Landing page closed: finishes only if the activity is already resumed;
                    // unlike dismissal it does not arm canJump.
                    jump()
                }
            }
            val width = UiUtils.getDisplayScreenWidth(activity)
            // A positive option.height wins; 0 or less falls back to the full display height, e.g.
            // height 0 on a 2400-pixel-tall display requests 2400.
            val height =
                if (option.height > 0) option.height else UiUtils.getDisplayScreenHeight(activity)

            // Started before the request so onADLoaded can cancel it; failure callbacks go to
            // callLoadFail instead.
            startLoadTimeoutRunnable()
            val paramBuilder = RequestParameters.Builder()
                .addExtra("timeout", "4200")
            if (option.loadOnly) {
                // Tells the SDK not to fetch and show in one step, matching the load() call below.
                paramBuilder.addExtra("fetchAd", "false")
            }
            paramBuilder.addExtra("use_dialog_frame", "true")
                .setWidth(width)
                .setHeight(height)

            // Registered here so onPause and onResume drive canJump and onDestroy tears the ad
            // down; destroy unregisters it.
            registerLifecycleObserver()

            splashAd = SplashAd(
                activity, codeId, paramBuilder.build(), splashListener
            )

            // The SDK request runs off the main thread; loadOnly picks caching for a later show(),
            // otherwise the ad goes straight into the container.
            ThreadUtils.runInBackground {
                if (option.loadOnly) {
                    splashAd!!.load()
                } else {
                    splashAd!!.loadAndShow(container)
                }
            }

        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A dismissal armed canJump while paused, so returning to the foreground now finishes;
        // afterwards canJump is true for later callbacks.
        if (canJump == true) {
            jumpWhenCanClick()
        }
        canJump = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Keeps dismissal and landing-page close from finishing while the activity is in the
        // background.
        canJump = false
    }
}
