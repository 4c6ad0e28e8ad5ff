/*
 * Loads one rewarded video ad through the KsAdSDK load manager, then either plays it at once or
 * keeps it until show() is called. doLoad clears videoPlayError, gets a code id from getCodeInfo
 * and parses it. If the ad will be shown at once, it also shows the loading mask. It then starts
 * the load timeout and sends the request. A result counts as loaded only if the first ad exists
 * and reports isAdEnable; that ad is stored and then shown or marked ready. When the ad is shown,
 * showAd installs an interaction listener that dismisses the mask, marks the reward valid and
 * passes close and play-error events to the base class. destroy drops the ad and the listener.
 */
package org.nordaren.quaterex.normal.ks

import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalRewardAd
import org.nordaren.quaterex.option.RewardAdOption

internal class KsRewardAd(
    activity: ComponentActivity,
    option: RewardAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalRewardAd(activity, option, app, listener) {

    /**
     * Holds the enabled ad from the latest successful load; it is null before that and after
     * destroy.
     */
    private var rewardAd: KsRewardVideoAd? = null

    override fun isReady(): Boolean {
        // Besides the flags, the ad must still report isAdEnable at the moment of the check; the
        // == true comparison treats a null ad as not ready.
        return adReady && rewardAd != null && rewardAd?.isAdEnable == true && !loadFailed
    }

    override fun show() {
        if (isReady()) {
            activity?.apply { showAd(this) }
        }
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        rewardAd = null
        adReady = false
        listener = null
    }

    /**
     * A new interaction listener is set on each showing, replacing any earlier one, before the
     * video is played.
     */
    private fun showAd(it: ComponentActivity) {
        if (loadFailed) {
            return
        }
        rewardAd?.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() {
                QuateRex.logger.d("${logPrefix()} onAdClicked")
                listener?.onClicked(this@KsRewardAd)
            }

            override fun onExtraRewardVerify(extraRewardType: Int) {
                QuateRex.logger.d("${logPrefix()} onExtraRewardVerify，extraRewardType = $extraRewardType")
            }

            override fun onPageDismiss() {
                QuateRex.logger.d("${logPrefix()} onPageDismiss")
                callAdClosed()
            }

            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
                QuateRex.logger.d("${logPrefix()} onRewardStepVerify，taskType = $taskType，currentTaskStatus = $currentTaskStatus")
            }

            // Both onRewardVerify overloads mark the reward valid; the map form ignores its
            // contents.
            override fun onRewardVerify() {
                QuateRex.logger.d("${logPrefix()} onRewardVerify")
                setRewardValid(true)
            }

            override fun onRewardVerify(map: MutableMap<String, Any>?) {
                QuateRex.logger.d("${logPrefix()} onRewardVerify(MutableMap<String, Any>)")
                setRewardValid(true)
            }

            override fun onVideoPlayEnd() {
                QuateRex.logger.d("${logPrefix()} onVideoPlayEnd")
            }

            override fun onVideoPlayError(code: Int, msg: Int) {
                QuateRex.logger.e("onVideoPlayError，code = $code，msg = $msg")
                // This log line has no logPrefix, unlike the other messages.
                callVideoPlayError()
            }

            // Playback start is the point where the mask goes away, onShow fires and the display
            // time is saved.
            override fun onVideoPlayStart() {
                QuateRex.logger.d("${logPrefix()} onVideoPlayStart")
                option.loadingMask?.dismiss()
                listener?.onShow(this@KsRewardAd)
                saveDisplayTime()
                adReady = false
            }

            override fun onVideoSkipToEnd(time: Long) {
                QuateRex.logger.d("${logPrefix()} onVideoSkipToEnd")
            }
        })
        val videoPlayConfig = KsVideoPlayConfig.Builder()
            .showLandscape(!option.vertical)
            .videoSoundEnable(!option.muted)
            .build()
        rewardAd?.showRewardVideoAd(it, videoPlayConfig)
        // adReady is cleared right after the play request, before onVideoPlayStart also clears it,
        // so show() cannot run twice in a row.
        adReady = false
    }

    override fun doLoad() {
        // Clears the play error flag from any earlier showing before a new load begins.
        videoPlayError = false
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            var id = 0L
            try {
                id = codeId.toLong()
            } catch (e: Exception) {
                QuateRex.logger.e("${logPrefix()} 广告位ID错误")
                // This path calls listener.onLoadFail directly instead of callLoadFail, unlike the
                // other failure paths in this file.
                listener?.onLoadFail(this)
                return@getCodeInfo
            }
            val orientation = if (option.vertical) {
                1
            } else {
                2
            }
            // The mask is shown only when the ad will play right after loading; onVideoPlayStart
            // dismisses it.
            if (!option.loadOnly) {
                option.loadingMask?.show()
            }
            startLoadTimeoutRunnable()
            KsAdSDK.getLoadManager()
                ?.loadRewardVideoAd(
                    KsScene.Builder(id).screenOrientation(orientation).build(),
                    object : KsLoadManager.RewardVideoAdListener {
                        override fun onError(code: Int, msg: String?) {
                            QuateRex.logger.e("${logPrefix()} onError，code = $code，msg = $msg")
                            callLoadFail()
                            // For error code 40003, saveDisplayTime is also called after the
                            // failure is reported.
                            if (code == 40003) {
                                saveDisplayTime()
                            }
                        }

                        override fun onRewardVideoAdLoad(list: MutableList<KsRewardVideoAd>?) {
                            if (list.isNullOrEmpty()) {
                                QuateRex.logger.e("${logPrefix()} onRewardVideoAdLoad，没有广告数据")
                                callLoadFail()
                                return
                            }
                            cancelLoadTimeoutRunnable()
                            val ad = list[0]
                            // A disabled ad counts as a failed load even though the timeout was
                            // already cancelled above.
                            if (!ad.isAdEnable) {
                                QuateRex.logger.e("${logPrefix()} 广告不可用")
                                callLoadFail()
                                return
                            }
                            QuateRex.logger.d("${logPrefix()} onRewardVideoAdLoad，ecpm = ${ad.ecpm}")
                            rewardAd = ad
                            // With loadOnly the ad waits for show(); otherwise it plays at once,
                            // using the activity that getCodeInfo supplied.
                            if (option.loadOnly) {
                                adReady = true
                            } else {
                                showAd(activity)
                            }
                            listener?.onLoad(this@KsRewardAd)
                            listener?.onRenderSuccess(this@KsRewardAd)
                        }

                        // This callback only logs; the ad is taken from onRewardVideoAdLoad.
                        override fun onRewardVideoResult(list: MutableList<KsRewardVideoAd>?) {
                            QuateRex.logger.d("${logPrefix()} onRewardVideoResult")
                        }
                    })
        }
    }
}
