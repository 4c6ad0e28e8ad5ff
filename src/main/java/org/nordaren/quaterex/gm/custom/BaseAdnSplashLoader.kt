/*
 * Adapts a custom network's splash loading to the mediation SDK's custom splash loader: the
 * framework calls load with a context, which checks that QuateRexManager holds a GroMoreAdProvider
 * and that the network's SDK is initialised. It then moves to a background task, takes the
 * GMSplashAd from the slot's extras and hands off to the subclass's abstract load. Subclasses
 * report back through callSuperLoadSuccess or callSuperLoadFail. Only the first report per load
 * reaches the mediation SDK, so a late timeout or a duplicate callback is ignored. The timeout
 * runnable runs on the main looper and is cleared in onDestroy.
 */
package org.nordaren.quaterex.gm.custom

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.gm.GMSplashAd
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.gm.Util

/**
 * 开屏广告加载
 */
abstract class BaseAdnSplashLoader : MediationCustomSplashLoader(), AdnAdLoader {
    protected var context: Context? = null
    protected var config: MediationCustomServiceConfig? = null
    protected var loadFailed = false
    protected var gmSplashAd: GMSplashAd? = null
    protected var adProvider: GroMoreAdProvider? = null
    protected var biddingResultNotified = false
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable {
        logE("加载超时")
        callSuperLoadFail(-1, "广告加载超时")
    }
    private var hasCallLoadResult = false

    /**
     * 加载[adSlot]广告
     */
    abstract fun load(adSlot: AdSlot, config: MediationCustomServiceConfig)

    override fun load(context: Context, adSlot: AdSlot, config: MediationCustomServiceConfig) {
        this.config = config
        this.context = context
        // Cleared before the early failure checks so that they can still report.
        hasCallLoadResult = false
        val adProvider = QuateRexManager.adProvider
        if (adProvider !is GroMoreAdProvider) {
            callSuperLoadFail(9999, "GroMoreAdProvider实例为null")
            return
        }
        this.adProvider = adProvider
        val adnName = this.adn()?.name
        // 初始化状态为1表示ADN的SDK已初始化
        if (adProvider.getInitState(adnName ?: "") != 1) {
            logE("ADN【$adnName】SDK未初始化")
            callSuperLoadFail(9998, "ADN【$adnName】SDK未初始化")
            return
        }
        TaskRunner.runInBackground {
            // The GMSplashAd arrives through the slot's mediation extra map, keyed by its class
            // simple name; a missing or wrongly typed entry fails the load with 9997.
            val ad = adSlot.mediationAdSlot?.extraObject?.get(GMSplashAd::class.java.simpleName) as? GMSplashAd
            if (ad == null) {
                logE("gmSplashAd = null")
                callSuperLoadFail(9997, "gmSplashAd = null")
                return@runInBackground
            }
            gmSplashAd = ad
            if (adnName == "gdt") {
                Util.setGdtUserData(adProvider.config)
            }
            // Stored for subclasses before load runs; the other flags are reset here too, so each
            // load starts fresh.
            height = adSlot.imgAcceptedHeight
            loadFailed = false
            biddingResultNotified = false
            hasCallLoadResult = false
            load(adSlot, config)
        }
    }

    override fun getCodeId(): String? {
        // Null until the first load stores config.
        return config?.adnNetworkSlotId
    }

    /** 代码位id（同getCodeId），供子类以属性读取 */
    val codeId: String?
        @JvmName("codeIdOrNull") get() = getCodeId()

    fun callSuperLoadSuccess(price: Double) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // With a price, the bid is registered with the GMSplashAd before success is reported.
            gmSplashAd?.addBid(this, price)
            callLoadSuccess(price)
        }
    }

    fun callSuperLoadFail(code: Int, msg: String?) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // A failed client-bidding load still registers a 0.0 bid, so the GMSplashAd receives
            // an entry for this loader.
            if (isClientBidding) {
                gmSplashAd?.addBid(this, 0.0)
            }
            callLoadFail(code, msg)
        }
        // Set on every call, even when an earlier result suppressed the report.
        loadFailed = true
    }

    /**
     * Reports success without registering a bid with the GMSplashAd.
     */
    fun callSuperLoadSuccess() {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            callLoadSuccess()
        }
    }

    /**
     * 是否客户端竞价
     */
    val isClientBidding
        get() = biddingType == 1

    /**
     * 是否服务端竞价
     */
    val isServerBidding
        get() = biddingType == 2

    protected var height = 0

    /**
     * 开始加载超时Runnable
     */
    protected fun startTimeoutRunnable() {
        logD("startLoadTimeoutRunnable")
        // Fires after 5000 ms on the main thread and reports failure code -1, unless a result has
        // already been reported.
        handler.postDelayed(timeoutRunnable, 5000)
    }

    /**
     * 取消加载超时Runnable
     */
    fun cancelTimeoutRunnable() {
        logD("cancelLoadTimeoutRunnable")
        handler.removeCallbacks(timeoutRunnable)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending callback on this handler, including the timeout.
        handler.removeCallbacksAndMessages(null)
    }

    override fun toString(): String {
        // For example, a network named "a" with id 5 prints as a【5】.
        return "${adn()?.name}【${adn()?.id}】"
    }

    override fun logD(message: String) {
        // Explicitly uses AdnAdLoader's implementation.
        super<AdnAdLoader>.logD(message)
    }

    override fun logE(message: String) {
        super<AdnAdLoader>.logE(message)
    }
}
