/*
 * Base for mediated ads that handles the shared bookkeeping. load() clears the ready and failed
 * flags before handing off to the subclass's doLoad(). addBid records a price for each loader, and
 * sortedBiddingAdn turns those prices into an ordered list. Subclasses call callAdShow when an ad
 * is displayed; it logs the mediation load and eCPM details and records the displayed ad as the
 * winner.
 */
package org.nordaren.quaterex.gm

import androidx.activity.ComponentActivity

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager

import java.util.concurrent.ConcurrentHashMap

import org.nordaren.quaterex.AdListener
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.base.AdnAdLoader
import org.nordaren.quaterex.base.BaseAd
import org.nordaren.quaterex.bean.BiddingAdn

abstract class BaseGMAd(activity: ComponentActivity, protected val provider: GroMoreAdProvider, listener: AdListener?) : BaseAd(activity, null) {
    var listener: AdListener? = listener
    var adReady = false

    protected fun logPrefix() = getSimpleName()

    protected fun registerLifecycleObserver() = registerLifecycle()

    protected fun unregisterLifecycleObserver() = unregisterLifecycle()
    /**
     * Keyed by loader, so calling addBid again for the same loader replaces its earlier price
     * rather than adding a second entry.
     */
    protected val adnMap = ConcurrentHashMap<AdnAdLoader, Double>()
    /**
     * Cleared by load(); subclasses set it on failure and check it before showing, so a failed
     * load cannot later put a view on screen.
     */
    protected var loadFailed = false

    /**
     * 竞胜者
     */
    var winner: BiddingAdn? = null
        private set

    /**
     * Produces one block per load attempt, with a blank line between blocks. The ADN display name
     * is looked up by matching adnName against provider.media.adnList ids, and the raw adnName is
     * used when nothing matches.
     */
    private fun formatAdInfo(list: List<MediationAdLoadInfo>): String {
        val sb = StringBuilder()
        for ((index, info) in list.withIndex()) {
            if (index > 0) {
                sb.append("\n")
            }
            val adn = provider.media.adnList.firstOrNull {
                it.id == info.adnName
            }
            if (adn != null) {
                sb.append("ADN平台：").append(adn.name).append("【").append(info.adnName).append("】").append("\n")
            } else {
                sb.append("ADN平台：").append(info.adnName).append("\n")
            }
            sb.append("广告位类型：").append(info.adType).append("\n")
            sb.append("广告位ID：").append(info.mediationRit).append("\n")
            sb.append("错误码：").append(info.errCode).append("\n")
            sb.append("错误信息：").append(info.errMsg).append("\n")
        }
        return sb.toString()
    }

    /**
     * Uses the same layout and lookup as formatAdInfo, but matches on sdkName and prints the eCPM,
     * grouping, channel and scenario fields.
     */
    private fun formatEcpmInfoLog(list: List<MediationAdEcpmInfo>): String {
        val sb = StringBuilder()
        for ((index, info) in list.withIndex()) {
            if (index > 0) {
                sb.append("\n")
            }
            val adn = provider.media.adnList.firstOrNull {
                it.id == info.sdkName
            }
            if (adn != null) {
                sb.append("ADN平台：").append(adn.name).append("【").append(info.sdkName).append("】").append("\n")
                sb.append("ADN平台自定义名称：").append(info.customSdkName).append("\n")
            } else {
                sb.append("ADN平台：").append(info.sdkName).append("\n")
                sb.append("ADN平台自定义名称：").append(info.customSdkName).append("\n")
            }
            sb.append("广告位类型：").append(info.ritType).append("\n")
            sb.append("广告位ID：").append(info.slotId).append("\n")
            sb.append("价格：").append(info.ecpm).append("\n")
            sb.append("流量分组ID：").append(info.segmentId).append("\n")
            sb.append("AB实验分组ID：").append(info.abTestId).append("\n")
            sb.append("渠道名称：").append(info.channel).append("\n")
            sb.append("子渠道名称：").append(info.subChannel).append("\n")
            sb.append("场景ID：").append(info.scenarioId).append("\n")
        }
        return sb.toString()
    }


    fun addBid(loader: AdnAdLoader, price: Double) {
        adnMap[loader] = price
    }

    /**
     * Subclasses call this from their show callback. After logging, it names the winner with the
     * ADN's display name or the raw sdkName. A null ecpm becomes 0.0, which setWinner then
     * ignores.
     */
    protected fun callAdShow(mgr: MediationBaseManager) {
        mgr.adLoadInfo?.let {
            QuateRexManager.logger.d("${logPrefix()} 加载的广告信息：\n${formatAdInfo(it)}\n")
        }
        mgr.showEcpm?.let {
            QuateRexManager.logger.d("${logPrefix()} 展示的广告信息：\n${formatEcpmInfoLog(listOf(it))}")
            val adn = provider.media.adnList.firstOrNull { adn ->
                adn.id == it.sdkName
            }
            setWinner(it.slotId, adn?.name ?: it.sdkName, it.ecpm?.toDouble() ?: 0.0)
        }
    }

    protected abstract fun doLoad()

    /**
     * The flags are reset before doLoad so that state left from a previous load cannot make the
     * new load look ready or failed.
     */
    override fun load() {
        adReady = false
        loadFailed = false
        doLoad()
    }

    /**
     * Rebuilt on every access. Loaders whose adn() or getCodeId() is null are skipped. The list is
     * sorted by BiddingAdn's natural order and then reversed.
     */
    val sortedBiddingAdn: List<BiddingAdn>
        get() {
            val list = mutableListOf<BiddingAdn>()
            adnMap.forEach { (loader, price) ->
                val adn = loader.adn()
                val codeId = loader.getCodeId()
                if (adn != null && codeId != null) {
                    list.add(BiddingAdn(codeId, adn.name, price))
                }
            }
            list.sort()
            return list.reversed()
        }

    /**
     * Entries with a blank name or a price of zero or less are dropped. For example, ("s1", "",
     * 10.0) and ("s1", "X", 0.0) both leave winner unchanged.
     */
    fun setWinner(codeId: String, adnName: String, price: Double) {
        if (adnName.isNotBlank() && price > 0) {
            winner = BiddingAdn(codeId, adnName, price)
        }
    }
}
