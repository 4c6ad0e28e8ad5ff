/*
 * Base class for full-screen video custom adapters. load first checks the GroMore provider and the
 * network SDK's init state, then in a TaskRunner task takes the GMNewInterstitialAd from the
 * slot's extra objects and calls the subclass's abstract load. Subclasses report through
 * callSuperLoadFail and callSuperLoadSuccess, which share one flag so that only the first result
 * of a load reaches the mediation SDK. Under client bidding, each result that is passed on is also
 * entered as a bid on the stored ad object.
 */
package org.nordaren.quaterex.gm.custom

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.gm.GMNewInterstitialAd
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.gm.Util

/**
 * 穿山甲全屏视频广告的自定义适配器基类
 */
abstract class BaseAdnFullVideoLoader : MediationCustomFullVideoLoader(), AdnAdLoader {

    /**
     * Marks a failed load. It is set by every callSuperLoadFail call, even one whose report is
     * dropped as a duplicate, and it is cleared just before the subclass load starts.
     */
    protected var loadFailed = false
    private var hasCallLoadResult = false

    protected var config: MediationCustomServiceConfig? = null

    protected var context: Context? = null

    protected var gmFullVideoAd: GMNewInterstitialAd? = null

    protected var adProvider: GroMoreAdProvider? = null

    protected var biddingResultNotified = false

    /**
     * Under client bidding, a failure still enters a 0.0 bid on the ad object, so the bid round
     * gets an answer from this loader. If no ad object is stored yet, the safe call skips the bid.
     */
    fun callSuperLoadFail(code: Int, message: String?) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            if (isClientBidding) {
                gmFullVideoAd?.addBid(this, 0.0)
            }
            callLoadFail(code, message)
        }
        loadFailed = true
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
            // Example: a price of 12.5 adds a 12.5 bid and then reports success at 12.5; any later
            // report in the same load is dropped.
            gmFullVideoAd?.addBid(this, price)
            callLoadSuccess(price)
        }
    }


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
        // Cleared here so that the provider check and the SDK check below can still report their
        // failures, with 9999 and 9998.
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
            val gmFullVideoAdV1 =
                adSlot.mediationAdSlot?.extraObject?.get(GMNewInterstitialAd::class.java.simpleName) as? GMNewInterstitialAd
            if (gmFullVideoAdV1 == null) {
                logE("gmFullVideoAd = null")
                callSuperLoadFail(9997, "gmFullVideoAd = null")
                return@execute
            }
            this.gmFullVideoAd = gmFullVideoAdV1
            if (adnName == "gdt") {
                Util.setGdtUserData(adProvider.config)
            }
            loadFailed = false
            biddingResultNotified = false
            hasCallLoadResult = false
            load(adSlot, config)
        }
    }

    override fun toString(): String {
        // Both the name and the id are read null-safely, so with no adn the label reads
        // null【null】.
        return "${adn()?.name}【${adn()?.id}】"
    }

}
