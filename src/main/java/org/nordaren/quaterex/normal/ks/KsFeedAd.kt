/*
 * Wraps one feed ad from KsAdSDK as a NormalFeedAd. doLoad turns the code ID into a position ID,
 * requests one ad, stores it and renders it. The render callback then either marks the ad ready,
 * when loadOnly is set, or places its view straight into the container. show and isReady check
 * adReady, the stored feedAd and loadFailed, which the load path, showAd and destroy all write.
 * The inner interaction listener forwards clicks, the first exposure and dislike to the
 * AdListener, and destroy clears the ad and listener so later callbacks reach nobody.
 */
package org.nordaren.quaterex.normal.ks

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFeedAd
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.utils.UiUtils

internal class KsFeedAd : NormalFeedAd {

    /**
     * The ad returned by the SDK. It is set only in onFeedAdLoad, when the first list entry is
     * non-null, and destroy sets it back to null.
     */
    private var feedAd: com.kwad.sdk.api.KsFeedAd? = null
    /**
     * Makes onAdShow run onShow and saveDisplayTime at most once per instance, even if the SDK
     * reports the show several times. It is never reset, not even by destroy.
     */
    private var isExposed = false

    constructor(
        activity: ComponentActivity,
        container: ViewGroup,
        option: FeedAdOption,
        app: NormalAdApp,
        listener: AdListener
    ) : super(activity, container, option, app, listener)

    /**
     * Detaches the feed view from any earlier parent before adding it, since Android's addView
     * throws for a child that already has a parent. The container is emptied first so only this ad
     * is shown. adReady is cleared even when getFeedView returns null, so a second show() does
     * nothing.
     */
    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) {
            return
        }
        val adData = feedAd
        adData?.getFeedView(activity)?.let {
            UiUtils.removeFromContainer(it)
            container.removeAllViews()
            container.addView(it)
        }
        adReady = false
    }

    override fun show() {
        // Does nothing until isReady holds; in this class adReady only becomes true after a
        // loadOnly render success.
        if (isReady().not()) return
        activity?.let { showAd(it) }
    }

    override fun isReady(): Boolean {
        return adReady && feedAd != null && loadFailed.not()
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        // The ad's view is detached only while an activity is still available, and the container
        // itself is not emptied.
        feedAd?.let {
            activity?.let { act ->
                it.getFeedView(act)?.let { view ->
                    UiUtils.removeFromContainer(view)
                }
            }
        }
        feedAd = null
        adReady = false
        listener = null
    }

    private inner class FeedAdInteractionListener :
        com.kwad.sdk.api.KsFeedAd.AdInteractionListener {
        override fun onAdClicked() {
            QuateRex.logger.d("${logPrefix()} onAdClicked")
            listener?.onClicked(this@KsFeedAd)
        }

        override fun onAdShow() {
            QuateRex.logger.d("${logPrefix()} onAdShow")
            listener?.let {
                if (isExposed.not()) {
                    isExposed = true
                    saveDisplayTime()
                    it.onShow(this@KsFeedAd)
                }
            }
        }

        override fun onDislikeClicked() {
            QuateRex.logger.d("${logPrefix()} onDislikeClicked")
            listener?.onClose(this@KsFeedAd)
        }

        override fun onDownloadTipsDialogCancel() {
            QuateRex.logger.d("${logPrefix()} onDownloadTipsDialogCancel")
        }

        override fun onDownloadTipsDialogDismiss() {
            QuateRex.logger.d("${logPrefix()} onDownloadTipsDialogDismiss")
        }

        override fun onDownloadTipsDialogShow() {
            QuateRex.logger.d("${logPrefix()} onDownloadTipsDialogShow")
        }
    }

    override fun doLoad() {
        // A null renderType is passed as 0. A code ID that does not parse as a Long, for example
        // "abc", fails the load before the timeout starts or the SDK is called.
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val posId = try {
                codeId.toLong()
            } catch (e: Exception) {
                QuateRex.logger.e("${logPrefix()} 广告位ID错误")
                callLoadFail()
                return@getCodeInfo
            }
            startLoadTimeoutRunnable()
            // Asks for exactly one ad; if getLoadManager returns null, no request is made.
            KsAdSDK.getLoadManager()?.loadConfigFeedAd(
                KsScene.Builder(posId)
                    .adNum(1)
                    .build(),
                object : KsLoadManager.FeedAdListener {
                    override fun onError(code: Int, msg: String?) {
                        QuateRex.logger.e("${logPrefix()} onError: code = $code, $msg")
                        callLoadFail()
                        // Besides the failure, error 40003 also records a display time.
                        if (code == 40003) {
                            saveDisplayTime()
                        }
                    }

                    override fun onFeedAdLoad(list: MutableList<com.kwad.sdk.api.KsFeedAd?>?) {
                        QuateRex.logger.d("${logPrefix()} onFeedAdLoad size: ${list?.size}")
                        if (list.isNullOrEmpty()) {
                            QuateRex.logger.e("${logPrefix()} 没有广告数据")
                            callLoadFail()
                            return
                        }
                        // The timeout is cancelled as soon as a non-empty list arrives, so a null
                        // first entry fails the load after the timeout has already stopped.
                        cancelLoadTimeoutRunnable()
                        val adData = list[0]
                        if (adData == null) {
                            QuateRex.logger.e("${logPrefix()} 没有广告数据")
                            callLoadFail()
                            return
                        }
                        // The ad is stored and onLoad fires before rendering, so listeners get
                        // onLoad even if rendering then fails. The interaction listener is
                        // attached before render, so shows and clicks on the rendered view are
                        // forwarded.
                        feedAd = adData
                        listener?.onLoad(this@KsFeedAd)

                        adData.setAdInteractionListener(FeedAdInteractionListener())
                        adData.render(object : com.kwad.sdk.api.KsFeedAd.AdRenderListener {
                            override fun onAdRenderFailed(code: Int, msg: String?) {
                                QuateRex.logger.e("${logPrefix()} onAdRenderFailed: code = $code, $msg")
                                listener?.onRenderFail(this@KsFeedAd)
                            }

                            override fun onAdRenderSuccess(view: View?) {
                                // With loadOnly, the rendered ad waits for a later show().
                                // Otherwise it is shown at once, using the activity passed in by
                                // getCodeInfo, and adReady stays false.
                                if (option.loadOnly) {
                                    adReady = true
                                } else {
                                    showAd(activity)
                                }
                                listener?.onRenderSuccess(this@KsFeedAd)
                            }
                        })
                    }

                })
        }
    }
}
