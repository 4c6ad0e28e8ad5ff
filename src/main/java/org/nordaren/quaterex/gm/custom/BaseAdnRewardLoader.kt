/*
 * Base class for rewarded video custom adapters. load checks the GroMore provider and the network
 * SDK state, then in a TaskRunner task takes the GMRewardAd from the slot's extra objects and
 * calls the subclass's abstract load. The subclass answers through callSuperLoadFail or
 * callSuperLoadSuccess, which share a flag so that only the first answer of a load is passed on.
 * Under client bidding, each answer also adds a bid on the stored GMRewardAd.
 */
package org.nordaren.quaterex.gm.custom

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.gm.GMRewardAd
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.gm.Util

/**
 * 穿山甲激励广告的自定义适配器基类
 */
abstract class BaseAdnRewardLoader : MediationCustomRewardVideoLoader(), AdnAdLoader {

    /**
     * Set on every callSuperLoadFail call, even one whose report is dropped as a duplicate;
     * cleared right before the subclass load runs.
     */
    protected var loadFailed = false
    private var hasCallLoadResult = false

    protected var config: MediationCustomServiceConfig? = null

    protected var context: Context? = null

    protected var gmRewardAd: GMRewardAd? = null

    protected var adProvider: GroMoreAdProvider? = null

    protected var biddingResultNotified = false

    fun callSuperLoadFail(code: Int, message: String?) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // A client-bidding failure is still entered as a 0.0 bid; with no GMRewardAd stored
            // yet, the safe call skips it.
            if (isClientBidding) {
                gmRewardAd?.addBid(this, 0.0)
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
            // Example: a price of 20.0 adds a 20.0 bid to the GMRewardAd and then reports success
            // at 20.0; later reports in this load are dropped.
            gmRewardAd?.addBid(this, price)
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
        // Cleared first so that the provider check (9999) and the SDK check (9998) below can
        // report their failures.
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
            // A missing or non-GMRewardAd entry under the class's simple name fails the load with
            // 9997.
            val gmRewardAdV1 =
                adSlot.mediationAdSlot?.extraObject?.get(GMRewardAd::class.java.simpleName) as? GMRewardAd
            if (gmRewardAdV1 == null) {
                logE("gmRewardAd = null")
                callSuperLoadFail(9997, "gmRewardAd = null")
                return@execute
            }
            this.gmRewardAd = gmRewardAdV1
            if (adnName == "gdt") {
                Util.setGdtUserData(adProvider.config)
            }
            // The flags are cleared again right before the subclass load, so that the subclass's
            // own report is the one passed on.
            loadFailed = false
            biddingResultNotified = false
            hasCallLoadResult = false
            load(adSlot, config)
        }
    }

    override fun toString(): String {
        // The adn name and id are read null-safely, so with no adn the label is null【null】.
        return "${adn()?.name}【${adn()?.id}】"
    }

}
