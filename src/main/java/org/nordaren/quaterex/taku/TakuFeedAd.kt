/*
 * Loads one feed-style native ad through the Taku ATNative loader and places it in a container
 * view the caller supplies. The constructor inflates a hidden wrapper into that container. loadAd
 * picks a matching slot, builds the loader and sends the request. The load listener stores the
 * NativeAd, attaches FeedEventListener and FeedDislikeListener, then either marks the ad ready for
 * a later show() or renders it at once. renderAd makes the wrapper visible and fills nativeAdView,
 * and destroy releases the ad and detaches the loader's listeners. fail, destroy and both
 * listeners share the inherited ready, expired, loadTime and adCallback state.
 */
package org.nordaren.quaterex.taku

import app.ads.AdSourceStatusListener
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import app.quaterex.QuateRexManager
import app.settings.FeedOption
import com.ixsaza.location.R
import org.nordaren.quaterex.utils.UiUtils

class TakuFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    provider: TakuAdProvider,
    private val option: FeedOption
) : BaseTakuAd(activity, provider, option.adCallback) {
    /**
     * SDK container that receives the rendered ad; its direct children are what closeIfChild
     * compares against.
     */
    private val nativeAdView: ATNativeView
    /**
     * Current loaded ad; each new load destroys the previous one before replacing it, and destroy
     * clears it.
     */
    private var nativeAd: NativeAd? = null
    private var atNative: ATNative? = null
    private val rootView: View
    /**
     * Layout filled from the ad material for non-express ads and then handed to renderAdContainer;
     * express ads do not use it.
     */
    private val selfRenderView: View

    init {
        rootView = activity.layoutInflater.inflate(
            R.layout.quaterex_taku_nativead_container, container, false
        )
        nativeAdView = rootView.findViewById(R.id.nativeAdView)!!
        selfRenderView = rootView.findViewById(R.id.selfRenderView)!!

        // Width -1 and height -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT; the
        // inflate above passes attachToRoot false, so the view is attached only here.
        container.addView(rootView, -1, -2)

        val top = rootView.findViewById<TextView>(R.id.top)!!
        val bottom = rootView.findViewById<TextView>(R.id.bottom)!!
        // A blank adText hides both labels; otherwise the text is framed by arrows pointing at the
        // ad between them.
        if (option.adText.isNotBlank()) {
            top.setText("↓↓↓↓↓↓↓↓  ${option.adText}  ↓↓↓↓↓↓↓↓")
            bottom.setText("↑↑↑↑↑↑↑↑  ${option.adText}  ↑↑↑↑↑↑↑↑")
        } else {
            top.visibility = View.GONE
            bottom.visibility = View.GONE
        }
        // Stays hidden until renderAd, so the container takes no space before an ad is shown.
        rootView.visibility = View.GONE
    }

    // Reports the ad as closed when the given view is one of the ad container's children
    fun closeIfChild(v: View?) {
        // Only direct children are compared, by equality; a view nested deeper, or any view when
        // the container is empty, reports nothing.
        for (index in 0 until nativeAdView.childCount) {
            if (nativeAdView.getChildAt(index) == v) {
                adCallback?.onAdClosed(this@TakuFeedAd)
                return
            }
        }
    }

    /**
     * Logs the cause when one is given, notifies onFail, then drops the callback so later SDK
     * events reach no one, and sets expired so renderAd and isReady stop.
     */
    private fun fail(cause: String?) {
        cause?.let { QuateRexManager.logger.error("${getSimpleName()} $it") }
        adCallback?.onAdFailed(this)
        adCallback = null
        expired = true
    }

    private fun renderAd() {
        val act = activity
        // An expired ad or a released activity renders nothing and leaves ready unchanged.
        if (expired || act == null) {
            return
        }

        rootView.visibility = View.VISIBLE
        // Clears any earlier render so repeated calls do not stack ad views.
        nativeAdView.removeAllViews()
        val ad = nativeAd
        if (ad != null) {
            var infoExModel: ATNativePrepareExInfo? = null
            try {
                infoExModel = ATNativePrepareExInfo()
                // Express ads draw themselves into nativeAdView. Self-rendered ads are first bound
                // into selfRenderView by NativeAdRenderer, which also receives infoExModel, and
                // that view then becomes the container's content.
                if (ad.isNativeExpress) {
                    ad.renderAdContainer(nativeAdView, null as View?)
                } else {
                    NativeAdRenderer.render(act, ad.adMaterial, selfRenderView, infoExModel)
                    ad.renderAdContainer(nativeAdView, selfRenderView)
                }
            } catch (e: Exception) {
                QuateRexManager.logger.error("${getSimpleName()} 展示异常：${e.message}")
            }
            // prepare runs even when rendering threw; infoExModel is null here only if its
            // constructor failed.
            ad.prepare(nativeAdView, infoExModel)
        }
        // Cleared after every render attempt, even when nativeAd is null, so show() does not
        // render the same ad twice.
        ready = false
    }

    override fun destroy() {
        QuateRexManager.logger.info("${getSimpleName()} destroy")
        nativeAd?.destory()
        nativeAd = null

        atNative?.apply {
            setAdListener(null)
            setAdSourceStatusListener(null)
            setAdMultipleLoadedListener(null)
        }

        adCallback = null
        ready = false
        nativeAdView.removeAllViews()
    }

    /**
     * ready is set only by a load with option.loadOnly. Example: loaded at t and the SDK reports not
     * ready at t+4000 ms, so the result is !expired; at t+10000 ms or later the result is false.
     */
    override fun isReady(): Boolean {
        if (ready) {
            val status = atNative?.checkAdStatus()
            // A recent load counts as ready for 10 seconds even if the SDK status is not ready
            if (atNative == null || status == null || !status.isReady()) {
                if (System.currentTimeMillis() - loadTime >= 10000) {
                    return false
                }
            }
            return !expired
        } else {
            return false
        }
    }

    override fun loadAd() {
        val activity = activity
        // A missing activity fails without a log message.
        if (activity == null) {
            fail(null)
            return
        }
        // The first slot wins if it is enabled, of type feed, has a render type equal to option.renderType
        // (null counts as 0) and, when option.codeId is set, a code equal to that name; the slot
        // code is the placement id.
        val slot = provider.media.slots.firstOrNull {
            it.enabled && it.type == "feed"
                    && (option.renderType ?: 0) == it.renderType
                    && (
                    option.codeId.isNullOrBlank()
                            || it.code == option.codeId
                    )
        }
        if (slot == null || slot.code.isBlank()) {
            fail("没有可用广告位")
            return
        }
        atNative = ATNative(activity, slot.code, object : ATNativeNetworkListener {
            override fun onNativeAdLoadFail(error: AdError) {
                fail("onNativeAdLoadFail: $error")
            }

            override fun onNativeAdLoaded() {
                atNative?.nativeAd?.let {
                    QuateRexManager.logger.info("${getSimpleName()} onNativeAdLoaded，是否模版广告：${it.isNativeExpress}，${describeAdInfo(it.adInfo)}")
                    if (!it.isNativeExpress)
                        selfRenderView.visibility = View.VISIBLE
                    adCallback?.onAdLoaded(
                        this@TakuFeedAd
                    )
                    // The previous ad is destroyed before the new one takes its place, so only one
                    // NativeAd is held at a time.
                    nativeAd?.destory()
                    nativeAd = it
                    it.setNativeEventListener(FeedEventListener(this@TakuFeedAd))
                    it.setDislikeCallbackListener(FeedDislikeListener(this@TakuFeedAd))
                    // With option.loadOnly the ad waits for show() and the 10-second readiness
                    // window starts; otherwise onReady is sent and the ad renders at once.
                    if (option.loadOnly) {
                        ready = true
                        loadTime = System.currentTimeMillis()
                        adCallback?.onAdCompleted(
                            this@TakuFeedAd
                        )
                    } else {
                        adCallback?.onAdCompleted(
                            this@TakuFeedAd
                        )
                        renderAd()
                    }
                }
            }
        })
        atNative?.setAdSourceStatusListener(AdSourceStatusListener(this))

        // option.width is used as the requested width, and zero or less falls back to the screen
        // width. Height is three quarters of it, so 1080 gives 810 by integer division.
        var expectedAdWidth = option.width
        if ((expectedAdWidth <= 0)) {
            expectedAdWidth = UiUtils.getDisplayScreenWidth(activity);
        }
        val expectedAdHeight = expectedAdWidth * 3 / 4;
        val map = hashMapOf<String, Any>()
        map["key_width"] = expectedAdWidth
        map["key_height"] = expectedAdHeight
        map["tt_image_height"] = 0
        // This key is added only when the named network SDK reports itself available.
        if (QuateRexManager.isAdnSdkAvailable("gdt")) {
            map["gdtad_height"] = -2
        }
        // Passes this instance to the SDK under a key made from the class name
        map["inst_" + this@TakuFeedAd::class.java.name] = this@TakuFeedAd

        atNative?.setLocalExtra(map)
        // Listeners and local extras are set before the request so that they apply to its first
        // callbacks and sizing.
        atNative?.makeAdRequest()
        QuateRexManager.logger.info("${getSimpleName()} 发起广告请求，width = $expectedAdWidth，height = $expectedAdHeight")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Forwards lifecycle pauses and resumes to the current ad, if there is one.
        nativeAd?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        nativeAd?.onResume()
    }

    override fun show() {
        // Does nothing unless isReady holds, so an ad not loaded load-only, or expired, is never rendered from
        // here.
        if (isReady()) {
            renderAd()
        }
    }
}
