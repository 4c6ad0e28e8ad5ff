/*
 * Wraps a custom network's splash ad as a Taku adapter. The load path matches the interstitial
 * base: it checks the slot ID and init state, applies a 10-second limit per network and slot,
 * resets the per-load flags and then calls the subclass's load. Before the load, it also fills
 * width and height from localExtra or from the screen size. A 6000 ms main-thread timeout can be
 * started and cancelled by the subclass and fails the load if it fires. callSuperLoadFail and the
 * callSuperLoadSuccess overloads share hasCallLoadResult, so only the first result of each load is
 * forwarded.
 */
package org.nordaren.quaterex.taku.custom

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper

import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter

import java.util.UUID

import app.quaterex.QuateRexManager

import org.nordaren.quaterex.utils.UiUtils

import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.taku.TakuAdProvider

abstract class BaseAdnSplashLoader : CustomSplashAdapter(), TaKuCustomAdLoader, AdnAdLoader {

    /**
     * ADN广告位ID，子类加载广告时使用
     */
    var adnSlotId: String? = null
    /**
     * 加载广告时传入的Context
     */
    var context: Context? = null
    //是否是客户端竞价模式
    var clientBidding = false
        private set
    //竞价监听回调
    private var biddingListener: ATBiddingListener? = null
    //是否已回调过广告加载结果
    private var hasCallLoadResult = false
    //广告请求是否失败了
    var loadFailed = false
    //是否已将竞价结果通知给广告平台了
    var biddingResultNotified = false
    //Taku广告提供者
    var adProvider : TakuAdProvider? = null
    var width = 0
    var height = 0

    /**
     * The handler runs on the main looper, so the timeout fires on the UI thread. destory clears
     * everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * If a result was already reported, this call only sets loadFailed and no listener hears of
     * it.
     */
    private val timeoutRunnable = Runnable {
        logE("加载超时")
        callSuperLoadFail(-1, "广告加载超时")
    }

    /**
     * This is reached only after the checks pass, the size is filled in and the flags are reset.
     * The outcome goes back through the callSuperLoad methods.
     */
    abstract fun load(localExtra: Map<String, Any>)

    override fun getCodeId(): String? {
        return adnSlotId
    }

    override fun getNetworkName(): String? {
        return adn()?.name
    }

    override fun getNetworkPlacementId(): String? {
        return adnSlotId
    }

    override fun loadCustomNetworkAd(context: Context, serverExtra: Map<String, Any>, localExtra: Map<String, Any>) {
        if (serverExtra.containsKey("slot_id")) {
            adnSlotId = serverExtra["slot_id"] as String
            this.context = context
            val provider = QuateRexManager.adProvider as? TakuAdProvider
            if (provider == null) {
                //TakuAdProvider实例不存在
                mLoadListener?.onAdLoadError("9998", "TakuAdProvider实例为null")
            } else {
                adProvider = provider
                val adnName = adn()?.name
                if(provider.getInitState(adnName ?: "") == 1) {
                    //读取广告尺寸，取不到时使用屏幕尺寸
                    height = try { localExtra["key_height"].toString().toInt() } catch (e: Throwable) { UiUtils.getDisplayScreenHeight(context) }
                    width = try { localExtra["key_width"].toString().toInt() } catch (e: Throwable) { UiUtils.getDisplayScreenWidth(context) }
                    loadFailed = false
                    biddingResultNotified = false
                    hasCallLoadResult = false
                    //隔断时间是否小于10s
                    if(!adnName.isNullOrBlank() && !adnSlotId.isNullOrBlank()) {
                        // With the last request at 100000 ms and now at 105000 ms, 5000 is below
                        // 10000, so the request fails with 9995 and the stored time stays the
                        // same.
                        val eventTime = QuateRexManager.getMmkv().decodeLong("${adnName}${adnSlotId}", 0L)
                        if (System.currentTimeMillis() - eventTime < 10000) {
                            callSuperLoadFail(9995, "广告请求太频繁")
                            return
                        }
                        QuateRexManager.getMmkv().encode("${adnName}${adnSlotId}", System.currentTimeMillis())
                    }
                    //加载广告
                    load(localExtra)
                } else {
                    //ADN的SDK未初始化
                    logE("ADN【$adnName】SDK未初始化")
                    mLoadListener?.onAdLoadError("9997", "ADN【$adnName】SDK未初始化")
                }
            }
        } else {
            //Slot ID为空
            mLoadListener.onAdLoadError("9999", "appId或广告位ID为空")
        }
    }

    override fun startBiddingRequest(
        context: Context,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>,
        biddingListener: ATBiddingListener?
    ): Boolean {
        // This is set before delegating, so that callSuperLoadFail then reports only to the
        // bidding listener and not to mLoadListener.
        clientBidding = true
        this.biddingListener = biddingListener
        loadCustomNetworkAd(context, serverExtra, localExtra)
        return true
    }

    /**
     * Reports the first failure of a load. The bidding listener, if set, gets "code | msg", and
     * mLoadListener is told only outside client bidding. Later calls only set loadFailed.
     */
    fun callSuperLoadFail(code: Int, msg: String) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            val notice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail(
                    "$code | $msg",
                    notice,
                    notice.noticePriceCurrency
                ), null)
            if (!clientBidding) mLoadListener?.onAdLoadError("$code", msg)
        }
        loadFailed = true
    }

    /**
     * Client-bidding success: the bidding listener gets the eCPM with a random UUID token, and
     * mLoadListener is not called.
     */
    fun callSuperLoadSuccess(ecpm: Double) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            val notice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.success(
                    ecpm,
                    UUID.randomUUID().toString(),
                    notice,
                    notice.noticePriceCurrency
                ), null)
        }
    }

    /**
     * Success outside bidding: mLoadListener is told the ad is cached, unless a result was already
     * reported for this load.
     */
    fun callSuperLoadSuccess() {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            mLoadListener?.onAdCacheLoaded()
        }
    }

    //开始加载超时计时
    fun startTimeoutRunnable() {
        logD("startLoadTimeoutRunnable")
        // Posting again without cancelling adds a second pending timeout. removeCallbacks removes
        // every pending post of this runnable.
        handler.postDelayed(timeoutRunnable, 6000)
    }

    //取消加载超时计时
    fun cancelTimeoutRunnable() {
        logD("cancelLoadTimeoutRunnable")
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Subclasses that override destory must call this method, so that a pending timeout cannot
     * fire after the ad is destroyed.
     */
    @CallSuper
    override fun destory() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun toString(): String {
        return "${adn()?.name}【${adn()?.id}】"
    }

    override fun logE(msg: String) {
        super<AdnAdLoader>.logE(msg)
    }

    override fun logD(msg: String) {
        super<AdnAdLoader>.logD(msg)
    }

}
