/*
 * Loads and shows the ad SDK's full-screen video as an interstitial, leaving slot type, mute,
 * orientation and loading mask to subclasses. doLoad picks a code id from the provider's code
 * list, builds an AdSlot and starts the load. Cached ads go through setAd, which attaches the
 * interaction listener. They are then shown at once or left ready for show(), according to
 * option.loadOnly. Inherited adReady, loadFailed and listener fields carry state between these
 * callbacks.
 */
package org.nordaren.quaterex.gm

import androidx.activity.ComponentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

import org.nordaren.quaterex.AdListener
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.LoadingMask
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.option.AdOption

abstract class GMNewInterstitialAd(
    activity: ComponentActivity,
    provider: GroMoreAdProvider,
    private val option: AdOption<AdListener>
) : BaseGMAd(activity, provider, option.listener) {

    /**
     * Holds the ad from the first load callback until showAd or destroy clears it; isReady needs
     * it non-null.
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    abstract fun adType(): String
    abstract fun muted(): Boolean
    abstract fun vertical(): Boolean
    abstract fun loadingMask(): LoadingMask?

    override fun doLoad() {
        // Re-read from the option on each load because onLoadFail and destroy set it to null.
        listener = option.listener
        val activity = activity
        if (null == activity) {
            onLoadFail(null)
            return
        }
        val code = provider.media.codeList
            .find {
                it.enabled
                        && it.type == adType()
                        && (option.renderType ?: 0) == it.renderType
                        && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
            }
            ?.codeId
        if (code.isNullOrBlank()) {
            onLoadFail("没有可用广告位")
            return
        }
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        // orientation: 1 = vertical, 2 = landscape
        val slot =
            AdSlot.Builder().setCodeId(code).setOrientation(if (vertical()) 1 else 2)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(muted())
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .setExtraObject(
                            GMNewInterstitialAd::class.java.simpleName,
                            this
                        )
                        .build()
                )
                .build()
        // Inside this object, listener resolves to the ad's inherited field, since a local val is
        // not in scope in its own initializer.
        val listener = object : TTAdNative.FullScreenVideoAdListener {

            override fun onError(code: Int, msg: String?) {
                onLoadFail("onError，code = $code，msg = $msg")
                if (code == 20001) {
                    provider.saveDisplayTime(adType())
                }
            }

            @Deprecated(
                message = "Deprecated", replaceWith = ReplaceWith("onFullScreenVideoCached(TTFullScreenVideoAd)")
            )
            override fun onFullScreenVideoCached() = Unit

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                QuateRexManager.logger.d("${logPrefix()} onFullScreenVideoAdLoad")
                // Both the load and cache callbacks pass the ad to setAd, which keeps only the
                // first.
                setAd(adType(), ad)
                listener?.onLoad(this@GMNewInterstitialAd)
            }

            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                QuateRexManager.logger.d("${logPrefix()} onFullScreenVideoCached")
                setAd(adType(), p0)
                // With loadOnly the caller must call show() later. Otherwise the ad plays as soon
                // as it is cached, which is why doLoad shows the loading mask only when loadOnly
                // is false.
                if (option.loadOnly) {
                    adReady = true
                } else {
                    showAd(activity)
                }
                listener?.onRenderSuccess(this@GMNewInterstitialAd)
            }
        }

        // 加载广告
        if (!option.loadOnly) loadingMask()?.show()
        ttan.loadFullScreenVideoAd(slot, listener)
    }

    override fun show() {
        if (!isReady()) return
        activity?.let { showAd(it) }
    }

    /**
     * Requires a cached ad that has not yet been sent to show, and no load failure.
     */
    override fun isReady(): Boolean = adReady && null != fullScreenVideoAd && !loadFailed

    override fun destroy() {
        QuateRexManager.logger.d("${logPrefix()} destroy")
        adReady = false
        fullScreenVideoAd?.mediationManager?.destroy()
        fullScreenVideoAd = null
        listener = null
    }

    private fun onLoadFail(msg: String?) {
        msg?.let { QuateRexManager.logger.e("${logPrefix()} $it") }
        loadingMask()?.dismiss()
        listener?.onLoadFail(this)
        // Dropping the listener silences later callbacks, and loadFailed blocks both isReady and
        // showAd.
        listener = null
        loadFailed = true
    }

    private fun setAd(type: String, value: TTFullScreenVideoAd?) {
        // Only the first ad object is kept, so the interaction listener is attached once even
        // though two load callbacks deliver it.
        if (null == fullScreenVideoAd) {
            fullScreenVideoAd = value
            fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    QuateRexManager.logger.d("${logPrefix()} onAdShow")
                    loadingMask()?.dismiss()
                    listener?.onShow(this@GMNewInterstitialAd)
                    provider.saveDisplayTime(type)
                    adReady = false
                    // Uses the captured value because showAd may already have cleared the field.
                    value?.mediationManager?.let { callAdShow(it) }
                }

                override fun onAdVideoBarClick() {
                    QuateRexManager.logger.d("${logPrefix()} onAdVideoBarClick")
                    listener?.onClicked(this@GMNewInterstitialAd)
                }

                override fun onAdClose() {
                    QuateRexManager.logger.d("${logPrefix()} onAdClose")
                    listener?.onClose(this@GMNewInterstitialAd)
                }

                override fun onVideoComplete() {
                    QuateRexManager.logger.d("${logPrefix()} onVideoComplete")
                }

                override fun onSkippedVideo() {
                    QuateRexManager.logger.d("${logPrefix()} onSkippedVideo")
                }

            })
        }
    }

    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) return
        // The field is cleared inside the task after showing, so each loaded ad is shown at most
        // once. adReady drops without waiting for the task.
        TaskRunner.execute {
            fullScreenVideoAd?.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "全屏视频")
            fullScreenVideoAd = null
        }
        adReady = false
    }
}
