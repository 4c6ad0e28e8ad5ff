/*
 * Shows a banner ad from the com.qq.e SDK in the given container as a NormalBannerAd. The init
 * block resolves the code info, clears the container and builds a UnifiedBannerView whose listener
 * drives the rest. doLoad starts the load timeout and requests an ad. On receipt the timeout is
 * cancelled and the view is either attached at once or only marked ready for a later show() when
 * loadOnly is set. Exposure records the display time and clears the ready flag, and destroy
 * detaches and releases the view and drops the listener.
 */
package org.nordaren.quaterex.normal.gdt

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.bean.NormalAdCode
import org.nordaren.quaterex.normal.NormalBannerAd
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.utils.AdUtil
import org.nordaren.quaterex.utils.UiUtils

class GdtBannerAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: BannerAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalBannerAd(activity, container, option, app, listener) {

    /**
     * Stays null until the getCodeInfo callback runs, and becomes null again after destroy; doLoad
     * does nothing while it is null.
     */
    private var bannerView: UnifiedBannerView? = null

    /**
     * Assigned before bannerView in the same callback, so it is non-null whenever bannerView is,
     * which is what the code!! in showAd depends on.
     */
    private var code: NormalAdCode? = null

    init {
        // A missing renderType falls back to 0.
        getCodeInfo(option.renderType ?: 0) { _, code ->
            this@GdtBannerAd.code = code
            container.removeAllViews()
            bannerView = UnifiedBannerView(
                activity, code.codeId,
                object : UnifiedBannerADListener {

                    override fun onADReceive() {
                        QuateRex.logger.d("${logPrefix()} onADReceive")
                        cancelLoadTimeoutRunnable()
                        // Either way the listener then gets onLoad followed by onRenderSuccess,
                        // because this listener has no separate render callback.
                        if (option.loadOnly) adReady = true else showAd(activity)
                        this@GdtBannerAd.listener?.onLoad(this@GdtBannerAd)
                        this@GdtBannerAd.listener?.onRenderSuccess(this@GdtBannerAd)
                    }

                    override fun onNoAD(error: AdError?) {
                        QuateRex.logger.e("${logPrefix()} onNoAD，code = ${error?.errorCode}，msg = ${error?.errorMsg}")
                        callLoadFail()
                        // Besides reporting the failure, errors that AdUtil classifies this way
                        // also record a display time, just as an exposure does.
                        if (AdUtil.isGdtNoTryError(error)) {
                            saveDisplayTime()
                        }
                    }

                    override fun onADExposure() {
                        QuateRex.logger.d("${logPrefix()} onADExposure")
                        this@GdtBannerAd.listener?.onShow(this@GdtBannerAd)
                        saveDisplayTime()
                        // After exposure isReady returns false until the next received ad sets
                        // adReady again.
                        adReady = false
                    }

                    override fun onADClosed() {
                        QuateRex.logger.d("${logPrefix()} onADClosed")
                        this@GdtBannerAd.listener?.onClose(this@GdtBannerAd)
                    }

                    override fun onADLeftApplication() {
                        QuateRex.logger.d("${logPrefix()} onADLeftApplication")
                    }

                    override fun onADClicked() {
                        QuateRex.logger.d("${logPrefix()} onADClicked")
                        this@GdtBannerAd.listener?.onClicked(this@GdtBannerAd)
                    }
                })

            // loopInterval is divided by 1000 with integer division, so the default 30000 gives 30
            // and 45500 gives 45.
            bannerView!!.setRefresh((option.loopInterval ?: 30000) / 1000)
        }
    }

    override fun isReady(): Boolean {
        if (adReady && bannerView?.isValid == true && !loadFailed) return true
        return false
    }

    override fun doLoad() {
        // If code info has not arrived yet, or after destroy, no timeout is started and nothing is
        // requested.
        if (bannerView == null) return
        startLoadTimeoutRunnable()
        bannerView?.loadAD()
    }

    override fun show() {
        if (isReady()) activity?.let { showAd(it) }
    }

    internal fun showAd(activity: ComponentActivity) {
        if (loadFailed) return
        val p = bannerView
        if (p != null) {
            // Clearing the container and detaching the view from any earlier parent lets addView
            // succeed, since Android rejects a child that already has a parent.
            container.removeAllViews()
            UiUtils.removeFromContainer(p)
            val size = getViewSize(activity, this.code!!)
            container.addView(p, size.width.toInt(), size.height.toInt())
        }

        // Cleared even when there is no view, so one show consumes readiness.
        adReady = false
    }

    override fun destroy() {
        bannerView?.let {
            UiUtils.removeFromContainer(it)
            (it).destroy()
        }
        // Later doLoad calls return early and any late SDK callbacks reach no listener.
        bannerView = null
        listener = null
    }

}
