/*
 * Base class for interstitial custom adapters. load checks that the global provider is a
 * GroMoreAdProvider and that the network SDK reports init state 1, then in a TaskRunner task
 * fetches the GMNewInterstitialAd passed in through the slot and calls the abstract two-argument
 * load. The subclass reports its outcome through the callSuperLoad methods, which forward only the
 * first outcome of each load to the mediation SDK. Under client bidding, they also record the
 * outcome as a bid on the stored ad object, using 0.0 for a failure.
 */
package org.nordaren.quaterex.gm.custom

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.gm.GMNewInterstitialAd
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.gm.Util

/**
 * 穿山甲插屏广告的自定义适配器基类
 */
abstract class BaseAdnInterstitialLoader : MediationCustomInterstitialLoader(), AdnAdLoader {

    /**
     * Set only when callSuperLoadFail actually reports a failure; a failure call dropped as a
     * duplicate leaves it unchanged.
     */
    protected var loadFailed = false
    /**
     * Guards one result per load: the first report sets it, and later success or failure calls do
     * nothing.
     */
    private var hasCallLoadResult = false

    protected var config: MediationCustomServiceConfig? = null

    protected var context: Context? = null

    protected var gmInterstitialAd: GMNewInterstitialAd? = null

    protected var adProvider: GroMoreAdProvider? = null

    protected var biddingResultNotified = false
    fun callSuperLoadFail(code: Int, message: String?) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // A failed client-bidding load still counts as a 0.0 bid, so the ad object's bid list
            // gets an entry from this loader.
            if (isClientBidding) {
                gmInterstitialAd?.addBid(this, 0.0)
            }
            callLoadFail(code, message)
            loadFailed = true
        }
    }


    fun callSuperLoadSuccess() {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            callLoadSuccess()
        }
    }

    fun callSuperLoadSuccess(price: Double) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // Example: callSuperLoadSuccess(8.0) adds an 8.0 bid and reports success at 8.0; a
            // following callSuperLoadFail is ignored.
            gmInterstitialAd?.addBid(this, price)
            callLoadSuccess(price)
        }
    }


    /**
     * Slot id comes from the config stored by load, so it is null until load has run.
     */
    override fun getCodeId(): String? {
        return config?.adnNetworkSlotId
    }

    /** 代码位id（同getCodeId），供子类以属性读取 */
    val codeId: String?
        @JvmName("codeIdOrNull") get() = getCodeId()


    // 1：客户端竞价
    val isClientBidding: Boolean get() = biddingType == 1
    // 2：服务端竞价
    val isServerBidding: Boolean get() = biddingType == 2

    abstract fun load(adSlot: AdSlot, config: MediationCustomServiceConfig)


    override fun load(
        context: Context,
        adSlot: AdSlot,
        config: MediationCustomServiceConfig
    ) {
        this.config = config
        this.context = context
        // Reset before the early checks so that a missing provider (9999) or an uninitialised SDK
        // (9998) can report through callSuperLoadFail.
        hasCallLoadResult = false
        val adProvider = (QuateRexManager.adProvider as? GroMoreAdProvider)
        if (adProvider == null) {
            callSuperLoadFail(9999, "GroMoreAdProvider实例为null")
            return
        }
        this.adProvider = adProvider
        val adn = adn()
        val adnName = adn?.name
        val initState = adProvider.getInitState(adnName ?: "")
        // 1：已初始化
        if (initState != 1) {
            logE("ADN【${adnName}】SDK未初始化")
            callSuperLoadFail(9998, "ADN【${adnName}】SDK未初始化")
            return
        }
        TaskRunner.execute {
            // The ad object is looked up in the slot's extra objects under its class's simple
            // name. A missing or wrongly typed entry fails with 9997.
            val gmInterstitialAdV1 =
                adSlot.mediationAdSlot?.extraObject?.get(GMNewInterstitialAd::class.java.simpleName) as? GMNewInterstitialAd
            if (gmInterstitialAdV1 == null) {
                logE("gmInterstitialAd = null")
                callSuperLoadFail(9997, "gmInterstitialAd = null")
                return@execute
            }
            this.gmInterstitialAd = gmInterstitialAdV1
            if (adnName == "gdt") {
                Util.setGdtUserData(adProvider.config)
            }
            // The flags are cleared here, before the subclass load, so it can report its own
            // result.
            loadFailed = false
            biddingResultNotified = false
            hasCallLoadResult = false
            load(adSlot, config)
        }
    }

    override fun toString(): String {
        // Builds the label from the adn name and id, read null-safely, so with no adn it shows
        // null【null】.
        return "${adn()?.name}【${adn()?.id}】"
    }

}
