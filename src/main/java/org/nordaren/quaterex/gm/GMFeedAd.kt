/*
 * Loads a single feed ad and places its view in the given container. doLoad picks a matching
 * enabled feed code, requests one ad, wires the dislike callback and, for express ads only, the
 * render callbacks, reports onLoad and then starts rendering. On render success the ad is either
 * shown at once or, with option.loadOnly, marked ready so that a later show() adds it. Failures go
 * through onLoadFail, which notifies the listener and then drops it.
 */
package org.nordaren.quaterex.gm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.ComponentActivity

import com.ixsaza.location.R
import org.nordaren.quaterex.utils.UiUtils

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.option.FeedAdOption

class GMFeedAd(activity: ComponentActivity, private val container: ViewGroup, provider: GroMoreAdProvider, val option: FeedAdOption) : BaseGMAd(activity, provider, option.listener) {
    private var feedAd: TTFeedAd? = null

    /**
     * The listener is cleared after notifying it, so later callbacks from the same load reach no
     * one. doLoad restores it from option on the next load.
     */
    private fun onLoadFail(msg: String?) {
        msg?.let {
            QuateRexManager.logger.e("${logPrefix()} $msg")
        }
        listener?.onLoadFail(this)
        listener = null
        loadFailed = true
    }

    /**
     * The view is detached from any earlier parent and the container is cleared before adding, so
     * repeated calls never show it twice. adReady is cleared at the end even if there was no view,
     * so show() needs readiness to be set again.
     */
    internal fun showAd() {
        if (loadFailed) {
            return
        }
        feedAd?.adView?.let {
            UiUtils.removeFromContainer(it)
            container.removeAllViews()
            val act = activity
            //设置标识内容时，添加如下所示控件
            if (option.adIndicatorContent.isNotBlank() && act != null) {
                val root = act.layoutInflater.inflate(R.layout.quaterex_feedad_container, container, false)
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                container.addView(root, params)
                val feedContainer = root.findViewById<ViewGroup>(R.id.container)!!
                val topView = root.findViewById<TextView>(R.id.top)!!
                val bottomView = root.findViewById<TextView>(R.id.bottom)!!
                // For an indicator of "Ad", the top line reads "↓↓↓↓↓↓↓↓  Ad  ↓↓↓↓↓↓↓↓" and the
                // bottom line shows the same text with up arrows.
                topView.text = "↓↓↓↓↓↓↓↓  ${option.adIndicatorContent}  ↓↓↓↓↓↓↓↓"
                bottomView.text = "↑↑↑↑↑↑↑↑  ${option.adIndicatorContent}  ↑↑↑↑↑↑↑↑"
                feedContainer.addView(it)
            } else {
                container.addView(it)
            }
        }
        adReady = false
    }

    /**
     * loadFailed is left as it is here; the next load() resets it.
     */
    override fun destroy() {
        QuateRexManager.logger.d("${logPrefix()} destroy")
        feedAd?.adView?.let {
            UiUtils.removeFromContainer(it)
        }
        feedAd?.destroy()
        feedAd = null
        listener = null
        adReady = false
    }

    override fun isReady(): Boolean {
        return adReady && feedAd != null && !loadFailed
    }

    override fun doLoad() {
        // Reassigned because an earlier onLoadFail or destroy may have set the listener to null.
        listener = option.listener
        val act = activity
        if (act == null) {
            onLoadFail(null)
            return
        }
        // A null renderType counts as 0. A null or blank option.codeId accepts any code. The first
        // match in codeList order wins.
        val codeId = provider.media.codeList.firstOrNull {
            it.enabled && it.type == "feed" && (option.renderType ?: 0) == it.renderType && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
        }?.codeId
        if (codeId.isNullOrBlank()) {
            onLoadFail("没有可用广告位")
            return
        }
        val adSlotBuilder = MediationAdSlot.Builder()
        adSlotBuilder.setBidNotify(true)
        adSlotBuilder.setWxAppId(provider.config.wxAppId)
        adSlotBuilder.setExtraObject(GMFeedAd::class.java.simpleName, this)
        val builder = AdSlot.Builder().setCodeId(codeId)
            .setImageAcceptedSize(if (option.width > 0) option.width else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAdCount(1)
            .setMediationAdSlot(adSlotBuilder.build())
        val ad = TTAdSdk.getAdManager().createAdNative(act)
        val dislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {

            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                QuateRexManager.logger.d("${logPrefix()} onSelected, position = $position, value = $value")
                listener?.onDislike(this@GMFeedAd, value)
            }

            override fun onCancel() {

            }
        }
        ad.loadFeedAd(builder.build(), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                onLoadFail("onError: $code, $message")
                // Error code 20001 also triggers the same saveDisplayTime("feed") call that a real
                // show makes.
                if (code == 20001) {
                    provider.saveDisplayTime("feed")
                }
            }

            override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                if (!list.isNullOrEmpty()) {
                    // setAdCount(1) asks for one ad; only the first entry in the list is ever
                    // used.
                    val feedAd = list[0]
                    this@GMFeedAd.feedAd = feedAd
                    feedAd.setDislikeCallback(act, dislikeCallback)
                    val mgr = feedAd.mediationManager
                    mgr?.let {
                        // 只处理模板广告
                        if (it.isExpress) {
                            feedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                                override fun onAdClick() {
                                    QuateRexManager.logger.d("${logPrefix()} onAdClick")
                                    listener?.onClicked(this@GMFeedAd)
                                }

                                // Clears readiness, records the display time for "feed" and passes
                                // the mediation manager to callAdShow, which logs and sets the
                                // winner.
                                override fun onAdShow() {
                                    QuateRexManager.logger.d("${logPrefix()} onAdShow")
                                    adReady = false
                                    listener?.onShow(this@GMFeedAd)
                                    provider.saveDisplayTime("feed")
                                    callAdShow(mgr)
                                }

                                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                    QuateRexManager.logger.e("${logPrefix()} onRenderFail: $code, $msg")
                                    listener?.onRenderFail(this@GMFeedAd)
                                }

                                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                                    QuateRexManager.logger.d("${logPrefix()} onRenderSuccess: width = $width, height = $height")
                                    if (option.loadOnly) {
                                        adReady = true
                                    } else {
                                        showAd()
                                    }
                                    listener?.onRenderSuccess(this@GMFeedAd)
                                }
                            })
                        }
                    }
                    // onLoad is reported before render() starts, so listeners always hear about
                    // the load before any render result.
                    listener?.onLoad(this@GMFeedAd)
                    feedAd.render()
                } else {
                    onLoadFail("广告数据为空")
                }
            }
        })
    }

    override fun show() {
        if (isReady()) {
            showAd()
        }
    }

    /**
     * Close events are forwarded only when the view matches the current ad's view; closes for any
     * other view are ignored.
     */
    fun onClose(ad: View?) {
        if (ad == feedAd?.adView) {
            listener?.onClose(this)
        }
    }
}
