/*
 * Base for custom native feed adapters that load one ad network's ads for the Taku mediation
 * layer. loadCustomNetworkAd checks the slot id, the provider, the network's init state and the
 * TakuFeedAd passed in the local extras. It then applies a 10 second limit per slot and hands off
 * to the subclass's load. startBiddingRequest runs the same path in client bidding mode, where
 * failures go to the bidding listener rather than the load listener. The callSuperLoad methods
 * report a result at most once per load, and an optional main-thread timeout reports a failure.
 */
package org.nordaren.quaterex.taku.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import app.quaterex.QuateRexManager
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.BaseAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import java.util.UUID
import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.taku.TakuAdProvider
import org.nordaren.quaterex.taku.TakuFeedAd

abstract class BaseAdnFeedLoader : CustomNativeAdapter(), TaKuCustomAdLoader, AdnAdLoader {

    /**
     * Becomes true only through startBiddingRequest and is never reset here.
     */
    var clientBidding: Boolean = false
        private set
    private var biddingListener: ATBiddingListener? = null
    var takuFeedAd: TakuFeedAd? = null
    var context: Context? = null
    var adProvider: TakuAdProvider? = null
    var adnSlotId: String? = null

    /**
     * 调用 [callSuperLoadFail] 后置为 true，开始加载时重置
     */
    var loadFailed: Boolean = false

    /**
     * 保证加载结果只回调一次
     */
    private var hasCallLoadResult: Boolean = false

    var biddingResultNotified: Boolean = false

    /**
     * In client bidding the failure goes only to the bidding listener; otherwise the load listener
     * gets it with the code as a string. loadFailed is set even when a result was already
     * reported.
     */
    fun callSuperLoadFail(code: Int, msg: String){
        if (!this.hasCallLoadResult){
            this.hasCallLoadResult = true
            val biddingNotice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("$code | $msg",
                biddingNotice,
                biddingNotice.noticePriceCurrency
            ), null )
            if (!clientBidding) mLoadListener?.onAdLoadError("$code", msg)
        }
        loadFailed = true
    }

    /**
     * Success without bidding data: tells the load listener the ad is cached, with nothing sent to
     * the bidding listener.
     */
    fun callSuperLoadSuccess(){
        if (!this.hasCallLoadResult) {
            this.hasCallLoadResult = true
            mLoadListener?.onAdCacheLoaded()
        }
    }

    /**
     * Bidding success: passes the ad and its ecpm to the bidding listener, with a random UUID as
     * the token.
     */
    fun callSuperLoadSuccess(ad: BaseAd, ecpm: Double){
        if (!this.hasCallLoadResult){
            this.hasCallLoadResult = true

            val biddingNotice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.success(ecpm, UUID.randomUUID().toString(), biddingNotice, biddingNotice.noticePriceCurrency), ad)
        }
    }

    @CallSuper
    override fun destory() {
        // Removes a pending timeout so it cannot report a failure after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 获取 ADN（广告网络）的代码 ID，即 [adnSlotId]。
     */
    override fun getCodeId(): String? {
        return adnSlotId
    }

    override fun getNetworkName(): String? {
        return adn()?.name
    }

    /**
     * 获取广告网络的占位符ID，即 [adnSlotId]。
     */
    override fun getNetworkPlacementId(): String? {
        return adnSlotId
    }

    override fun loadCustomNetworkAd(
        context: Context,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>
    ) {
        if (serverExtra.containsKey("slot_id")) {

            adnSlotId = serverExtra["slot_id"] as String

            val adProvider = QuateRexManager.adProvider as? TakuAdProvider
            val adnName = adn()?.name

            if (adProvider == null) {
                mLoadListener?.onAdLoadError("9998", "TakuAdProvider实例为null")
                return
            }

            this.context = context
            this.adProvider = adProvider

            // Only init state 1 counts as ready; a missing network name is looked up as an empty
            // string.
            if (adProvider.getInitState(adnName ?: "") != 1) {
                logE("ADN【$adnName】SDK未初始化")
                mLoadListener?.onAdLoadError("9997", "ADN【$adnName】SDK未初始化")
                return
            }

            // The TakuFeedAd is expected in the local extras under a key made from its class name.
            val takuFeedAd = localExtra["inst_${TakuFeedAd::class.java.name}"]
            if (takuFeedAd is TakuFeedAd) {
                loadFailed = false
                this.takuFeedAd = takuFeedAd

                // Both flags are reset so a reused adapter can report a result again.
                biddingResultNotified = false
                hasCallLoadResult = false

                // 频控
                val appId = adnName
                val adnSlotId = adnSlotId
                // The key is network name plus slot id. If the last request was at 1000 ms and a
                // new one comes at 8000 ms, 7000 < 10000 and it fails with 9995. The time is
                // stored before loading, so loads that later fail also count.
                if (!appId.isNullOrBlank() && !adnSlotId.isNullOrBlank()) {
                    val mmkv = QuateRexManager.getMmkv()
                    val lastTime = mmkv.decodeLong(appId + adnSlotId, 0L)
                    if (System.currentTimeMillis() - lastTime < 10000L) {
                        callSuperLoadFail(
                            9995,
                            "广告请求太频繁"
                        )
                        return
                    }

                    val mmkv1 = QuateRexManager.getMmkv()
                    mmkv1.encode(appId + adnSlotId, System.currentTimeMillis())
                }

                load(localExtra)

            }else {
                mLoadListener?.onAdLoadError("9996", "未传入TakuFeedAd实例")
            }
        } else {
            mLoadListener?.onAdLoadError("9999", "appId或广告位ID为空")
        }
    }

    abstract fun load(localExtra: Map<String, Any>)

    /**
     * Returns true at once; the outcome arrives later through the bidding listener.
     */
    override fun startBiddingRequest(
        context: Context,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>,
        biddingListener: ATBiddingListener?
    ): Boolean {
        this.clientBidding = true
        this.biddingListener = biddingListener
        this.loadCustomNetworkAd(context, serverExtra, localExtra)
        return true
    }

    /**
     * Bound to the main looper, so the timeout runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val loadTimeoutRunnable: Runnable = Runnable {
        logE("加载超时")
        callSuperLoadFail(-1, "广告加载超时")
    }

    /**
     * Nothing in this class starts it. If it is not cancelled, it still sets loadFailed after a
     * success has been reported.
     */
    fun startLoadTimeoutRunnable() {
        logD("startLoadTimeoutRunnable")
        handler.postDelayed(this.loadTimeoutRunnable, getTimeoutMillis())
    }

    fun cancelLoadTimeoutRunnable() {
        logD("cancelLoadTimeoutRunnable")
        handler.removeCallbacks(loadTimeoutRunnable)
    }

    /**
     * Default of 6 seconds; subclasses may override it.
     */
    open fun getTimeoutMillis(): Long {
        return 6000L
    }

    override fun logD(msg: String) {
        super<AdnAdLoader>.logD(msg)
    }

    override fun logE(msg: String) {
        super<AdnAdLoader>.logE(msg)
    }

    override fun toString(): String {
        return "${adn()?.name}【${adn()?.id}】"
    }
}
