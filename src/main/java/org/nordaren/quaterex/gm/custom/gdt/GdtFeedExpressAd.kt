/*
 * Wraps one GDT native express ad view as a GroMore custom native ad marked as express, so the
 * mediation layer shows the GDT view itself instead of assembling one from parts. The constructor
 * reads the bound data once to set the image mode, title and description. For video ads it also
 * preloads the video and forwards playback events to the mediation callbacks. Readiness checks,
 * rendering and destruction are passed to the wrapped view, each on a chosen thread. Click,
 * exposure and render results are forwarded by GdtFeedLoader, which creates this wrapper.
 */
package org.nordaren.quaterex.gm.custom.gdt

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import java.util.concurrent.TimeUnit
import org.nordaren.quaterex.utils.ThreadUtils
import org.nordaren.quaterex.utils.UiUtils

internal class GdtFeedExpressAd(
    private val feedAd: NativeExpressADView
) : MediationCustomNativeAd() {

    init {
        isExpressAd = true

        val boundData = feedAd.boundData

        // adPatternType picks adImageMode: 2 gives 5, 1 gives 3, and 3 gives 4. Any other value
        // falls back to 3, the same as a single image.
        when (boundData.adPatternType) {
            2 -> {
                // video
                // 预加载视频
                feedAd.preloadVideo()
                // Only video ads get a media listener. Start, pause, complete and error are
                // forwarded; every other callback is ignored.
                feedAd.setMediaListener(object : NativeExpressMediaListener {
                    override fun onVideoInit(p0: NativeExpressADView?) {}

                    override fun onVideoLoading(p0: NativeExpressADView?) {}

                    override fun onVideoCached(p0: NativeExpressADView?) {}

                    override fun onVideoReady(p0: NativeExpressADView?, p1: Long) {}

                    override fun onVideoStart(p0: NativeExpressADView?) {
                        callVideoStart()
                    }

                    override fun onVideoPause(p0: NativeExpressADView?) {
                        callVideoPause()
                    }

                    override fun onVideoComplete(p0: NativeExpressADView?) {
                        callVideoCompleted()
                    }

                    override fun onVideoError(p0: NativeExpressADView?, p1: AdError?) {
                        // A null AdError still reports a failure, using code 9999 and a generic
                        // message.
                        callVideoError(p1?.errorCode ?: 9999, p1?.errorMsg ?: "video error")
                    }

                    override fun onVideoPageOpen(p0: NativeExpressADView?) {}

                    override fun onVideoPageClose(p0: NativeExpressADView?) {}
                })
                adImageMode = 5
            }
            1 -> {
                // image
                adImageMode = 3
            }
            3 -> {
                // image group
                adImageMode = 4
            }
            else -> {
                adImageMode = 3
            }
        }

        title = boundData.title
        description = boundData.desc

        interactionType = 3
    }

    override fun getExpressView(): View {
        return feedAd
    }

    /**
     * isValid is read on a pool thread, and the caller waits at most 500 ms for the answer. A
     * timeout, an interruption or an exception in the task all yield AD_IS_NOT_READY, so a slow
     * check counts as not ready.
     */
    override fun isReadyCondition(): AdIsReadyStatus {
        val future = ThreadUtils.runOnThreadPool<AdIsReadyStatus> {
            if (feedAd.isValid) AdIsReadyStatus.AD_IS_READY
            else AdIsReadyStatus.AD_IS_NOT_READY
        }
        return try {
            future[500, TimeUnit.MILLISECONDS]
        } catch (e: Exception) {
            e.printStackTrace()
            AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    /**
     * The view is first removed from its parent container and then destroyed. Each step is posted
     * as its own task through ThreadUtils.
     */
    override fun onDestroy() {
        ThreadUtils.runOnMainThread {
            UiUtils.removeFromContainer(feedAd)
        }

        ThreadUtils.runOnUiThread {
            feedAd.destroy()
        }
    }

    override fun render() {
        // An exception here is swallowed, so this method never reports a render failure itself.
        // Render failures reach mediation only through the loader's onRenderFail callback.
        ThreadUtils.runOnUiThreadSafely {
            try {
                feedAd.render()
            } catch (_: Exception) {
            }
        }
    }
}
