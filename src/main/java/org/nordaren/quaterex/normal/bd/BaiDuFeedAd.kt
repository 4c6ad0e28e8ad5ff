/*
 * Loads one Baidu express native ad through BaiduNativeManager, renders it, and either puts its
 * view into the container as soon as rendering succeeds or, when option.loadOnly is set, marks it
 * ready so a later show() call inserts it. doLoad posts the request, onNativeLoad keeps the first
 * response, registers the interaction and dislike listeners and calls render(), and
 * onAdRenderSuccess then goes to showAd or sets adReady. The adReady flag is shared by the SDK
 * callbacks, showAd, isReady and destroy, and it is cleared on showing and on exposure. Every SDK
 * event is passed on to listener, which destroy sets to null so that later callbacks are dropped.
 */
package org.nordaren.quaterex.normal.bd

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFeedAd
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.utils.ThreadUtils
import org.nordaren.quaterex.utils.UiUtils

class BaiDuFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: FeedAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalFeedAd(activity, container, option, app, listener) {

    /**
     * Holds the first response of the latest successful load. showAd, isReady and destroy read it,
     * and destroy clears it.
     */
    private var response: ExpressResponse? = null

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        // Takes the ad view out of its parent before the reference is dropped, so the container
        // stops showing it.
        response?.expressAdView?.let { UiUtils.removeFromContainer(it) }
        response = null
        adReady = false
        // With listener null, every `listener?.` call in an SDK callback that is still pending
        // does nothing.
        listener = null
    }

    /**
     * onAdRenderSuccess calls this in immediate mode and show() calls it in loadOnly mode.
     */
    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) {
            return
        }
        response?.let { response ->
            response.expressAdView?.let {
                response.bindInteractionActivity(activity)
                // Android's addView throws if the child already has a parent, so the view is
                // detached first. removeAllViews then leaves this ad as the only child of the
                // container.
                UiUtils.removeFromContainer(it)
                container.removeAllViews()
                container.addView(it)
            }
        }
        // This is cleared even when response or its view is null, so isReady stays false until the
        // next render succeeds.
        adReady = false
    }

    override fun doLoad() {
        // A null renderType is treated as 0.
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val baiduNativeManager = BaiduNativeManager(activity, codeId)
            // The timeout starts before the request is posted. It is cancelled only in the
            // non-empty branch of onNativeLoad, and the failure paths go through callLoadFail
            // instead.
            startLoadTimeoutRunnable()
            ThreadUtils.post {
                baiduNativeManager.loadExpressAd(
                    RequestParameters.Builder().build(),
                    object : BaiduNativeManager.ExpressAdListener {
                        override fun onLpClosed() {
                            QuateRex.logger.d("${logPrefix()} onLpClosed")
                            // Closing the landing page is reported to the listener as onClose.
                            listener?.onClose(this@BaiDuFeedAd)
                        }

                        override fun onNativeFail(code: Int, msg: String?, expressResponse: ExpressResponse?) {
                            QuateRex.logger.e("${logPrefix()} onNativeFail。code = $code，msg = $msg")
                            callLoadFail()
                        }

                        override fun onNativeLoad(list: List<ExpressResponse>?) {
                            // A null or empty list counts as a failure. With a list of three
                            // responses, only index 0 is used.
                            if (list.isNullOrEmpty()) {
                                callLoadFail()
                            } else {
                                cancelLoadTimeoutRunnable()
                                response = list[0]
                                // The field is copied into a local val so Kotlin can smart-cast it
                                // for the calls below.
                                val expressResponse = response
                                expressResponse ?: run {
                                    callLoadFail()
                                    return
                                }
                                // onLoad fires before render(), and onRenderSuccess or
                                // onRenderFail comes after it.
                                listener?.onLoad(this@BaiDuFeedAd)
                                expressResponse.setInteractionListener(object :
                                    ExpressResponse.ExpressInteractionListener {
                                    override fun onAdClick() {
                                        QuateRex.logger.d("${logPrefix()} onAdClick")
                                        listener?.onClicked(this@BaiDuFeedAd)
                                    }

                                    override fun onAdExposed() {
                                        QuateRex.logger.d("${logPrefix()} onAdExposed")
                                        listener?.onShow(this@BaiDuFeedAd)
                                        saveDisplayTime()
                                        // Once the ad is exposed, isReady turns false, so a later
                                        // show() does nothing.
                                        adReady = false
                                    }

                                    override fun onAdRenderFail(
                                        view: View?,
                                        reason: String?,
                                        code: Int
                                    ) {
                                        QuateRex.logger.e("${logPrefix()} onAdRenderFail。code = $code，reason = $reason")
                                        // A render failure is only reported to the listener.
                                        // loadFailed and the timeout, which was already cancelled,
                                        // are not touched.
                                        listener?.onRenderFail(this@BaiDuFeedAd)
                                    }

                                    override fun onAdRenderSuccess(
                                        view: View?,
                                        width: Float,
                                        height: Float
                                    ) {
                                        QuateRex.logger.d("${logPrefix()} onAdRenderSuccess，width = $width，height = $height")
                                        // In immediate mode the view is already in the container
                                        // by the time onRenderSuccess reaches the listener below.
                                        if (option.loadOnly) {
                                            adReady = true
                                        } else {
                                            showAd(activity)
                                        }
                                        listener?.onRenderSuccess(this@BaiDuFeedAd)
                                    }

                                    override fun onAdUnionClick() {
                                        QuateRex.logger.d("${logPrefix()} onAdUnionClick")
                                    }
                                })
                                expressResponse.setAdDislikeListener(object :
                                    ExpressResponse.ExpressDislikeListener {
                                    override fun onDislikeWindowShow() {}
                                    override fun onDislikeItemClick(dislikeReasons: String?) {
                                        // The reasons string is passed on unchanged and may be
                                        // null.
                                        listener?.onDislike(this@BaiDuFeedAd, dislikeReasons)
                                    }

                                    override fun onDislikeWindowClose() {}
                                })
                                // Both listeners are set before this call because render() leads
                                // to onAdRenderSuccess or onAdRenderFail.
                                expressResponse.render()
                            }
                        }

                        // Having no ad to serve is handled the same way as a failure.
                        override fun onNoAd(code: Int, msg: String?, expressResponse: ExpressResponse?) {
                            QuateRex.logger.e("${logPrefix()} onNoAd。code = $code，msg = $msg")
                            callLoadFail()
                        }

                        override fun onVideoDownloadFailed() {
                            QuateRex.logger.d("${logPrefix()} onVideoDownloadFailed")
                        }

                        override fun onVideoDownloadSuccess() {
                            QuateRex.logger.d("${logPrefix()} onVideoDownloadSuccess")
                        }

                    })
            }
        }
    }

    override fun isReady(): Boolean {
        // True only after a loadOnly render success, with no destroy and no failure in between.
        return adReady && response != null && !loadFailed
    }

    override fun show() {
        // In this class adReady becomes true only in the loadOnly branch, so in immediate mode
        // this call does nothing.
        if (isReady()) {
            activity?.let {
                showAd(it)
            }
        }
    }

}
