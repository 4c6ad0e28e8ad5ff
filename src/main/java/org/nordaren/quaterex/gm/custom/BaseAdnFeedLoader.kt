/*
 * Base for custom native-ad loaders in the mediation bridge. load(context, …) stores the config
 * and context, and fails early unless the provider is a GroMoreAdProvider and the ADN SDK's init
 * state is 1. It then runs a TaskRunner task that takes the GMFeedAd from the slot's extra object,
 * resets the per-load flags and calls the subclass's abstract load. Subclasses report through
 * callSuperLoadSuccess or callSuperLoadFail, which pass on only the first result and, under client
 * bidding, add a bid to GMFeedAd. A timeout that subclasses start with startLoadTimeoutRunnable
 * fails the load after timeoutMillis unless it is cancelled first.
 */
package org.nordaren.quaterex.gm.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.gm.GMFeedAd
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.gm.Util

abstract class BaseAdnFeedLoader : MediationCustomNativeLoader(), AdnAdLoader {

    /**
     * 加载广告时聚合平台回传的MediationCustomServiceConfig对象，该配置包含了在聚合后台配置的“自定义广告源”等必要参数
     */
    protected var config: MediationCustomServiceConfig? = null

    protected var context: Context? = null

    /**
     * 当前的GroMore广告提供者
     */
    protected var adProvider: GroMoreAdProvider? = null

    /**
     * Null until the load task finds a GMFeedAd in the slot, and stays null if none is found.
     */
    var gmFeedAd: GMFeedAd? = null
        protected set

    /**
     * 广告是否已经加载失败
     */
    protected var loadFailed = false

    /**
     * 避免重复回调加载结果
     */
    private var hasCallLoadResult = false

    /**
     * 竞价结果是否已经通知
     */
    protected var biddingResultNotified = false


    /**
     * 加载超时时间，超时时就 callLoadFail() 通知加载失败了
     */
    open val timeoutMillis: Long
        get() = 6000L


    /**
     * 真正加载广告的方法
     * @param adSlot 广告位参数
     * @param config 配置信息
     */
    abstract fun load(adSlot: AdSlot, config: MediationCustomServiceConfig)

    /**
     * Bound to the main looper, so the timeout always fires on the main thread whatever thread
     * posted it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The timeout fails the load with code 9999, but that failure is dropped if a result was
     * already reported.
     */
    private val loadTimeoutRunnable: Runnable = Runnable {
        logE("加载超时")
        callSuperLoadFail(9999, "广告加载超时")
    }

    /**
     * Only the first result of a load reaches callLoadFail. Under client bidding it records a 0.0
     * bid so GMFeedAd still gets an entry from this loader. loadFailed is set on every call,
     * including suppressed ones.
     */
    fun callSuperLoadFail(code: Int, msg: String?) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            if (isClientBidding) {
                gmFeedAd?.addBid(this, 0.0)
            }
            callLoadFail(code, msg)
        }
        loadFailed = true
    }

    /**
     * Under client bidding the reported eCPM becomes this loader's bid before the mediation
     * callback.
     */
    fun callSuperLoadSuccess(loadAdList: List<MediationCustomNativeAd>, reportECpm: Double) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            if (isClientBidding) {
                gmFeedAd?.addBid(this, reportECpm)
            }
            callLoadSuccess(loadAdList)
        }
    }

    fun cancelLoadTimeoutRunnable() {
        logD("cancelLoadTimeoutRunnable")
        // Removes only the timeout runnable; other posted work stays queued.
        handler.removeCallbacks(loadTimeoutRunnable)
    }

    protected fun startLoadTimeoutRunnable() {
        logD("startLoadTimeoutRunnable")
        handler.postDelayed(loadTimeoutRunnable, timeoutMillis)
    }

    override fun load(context: Context, adSlot: AdSlot, config: MediationCustomServiceConfig) {
        this.config = config
        this.context = context
        hasCallLoadResult = false

        // The early failures below go through the same one-result guard as later ones.
        val adProvider = QuateRexManager.adProvider as? GroMoreAdProvider
        if (adProvider == null) {
            callSuperLoadFail(9999, "GroMoreAdProvider实例为null")
            return
        }
        this.adProvider = adProvider

        // A null ADN name is looked up as an empty string.
        val adnName = adn()?.name
        // ADN的SDK未初始化时直接返回加载失败
        if (adProvider.getInitState(adnName ?: "") != 1) {
            logE("ADN【${adnName}】SDK未初始化")
            callSuperLoadFail(9998, "ADN【${adnName}】SDK未初始化")
            return
        }

        TaskRunner.execute {
            val mediationAdSlot = adSlot.mediationAdSlot
            // GMFeedAd is looked up under its simple class name; a missing slot, missing map or
            // wrong type fails with 9997.
            val gmFeedAd = if (mediationAdSlot != null && mediationAdSlot.extraObject != null) {
                mediationAdSlot.extraObject[GMFeedAd::class.java.simpleName] as? GMFeedAd
            } else null
            if (gmFeedAd == null) {
                logE("gmFeedAd = null")
                callSuperLoadFail(9997, "gmFeedAd = null")
                return@execute
            }
            this@BaseAdnFeedLoader.gmFeedAd = gmFeedAd

            if (adnName == "gdt") {
                // GDT user data is refreshed from the provider config before every GDT load.
                Util.setGdtUserData(adProvider.config)
            }

            // These flags are reset just before the subclass load, so results from an earlier load
            // cannot block this one.
            loadFailed = false
            hasCallLoadResult = false
            biddingResultNotified = false
            load(adSlot, config)
        }
    }

    /**
     * Overrides must call super so that all pending handler work, including the timeout, is
     * removed.
     */
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns null before the first load has stored a config.
     */
    override fun getCodeId(): String? {
        return config?.adnNetworkSlotId
    }

    /** 代码位id（同getCodeId），供子类以属性读取 */
    val codeId: String?
        @JvmName("codeIdOrNull") get() = getCodeId()

    /**
     * 判断是否为客户端竞价参竞
     * @return true 是
     */
    val isClientBidding: Boolean
        get() {
            return biddingType == 1
        }

    /**
     * 判断是否为服务端竞价参竞
     * @return true 是
     */
    val isServerBidding: Boolean
        get() {
            return biddingType == 2
        }

    /**
     * An ADN with name "gdt" and id "123" prints "gdt【123】"; a null ADN prints "null【null】".
     */
    override fun toString(): String {
        return "${adn()?.name}【${adn()?.id}】"
    }
}
