package org.nordaren.quaterex.taku

import androidx.activity.ComponentActivity
import app.quaterex.AdCallback
import com.anythink.core.api.ATAdInfo
import org.nordaren.quaterex.base.BaseAd

/**
 * Taku Ad基类
 * @param activity Activity
 * @param provider TakuAd 管理器
 */
abstract class BaseTakuAd(
    activity: ComponentActivity,
    val provider: TakuAdProvider,
    adCallback: AdCallback?,
) : BaseAd(activity, adCallback) {

    var expired = false

    var loadTime: Long = 0

    override fun load() {
        ready = false
        expired = false
        loadAd()
    }

    abstract fun loadAd()

    fun describeAdInfo(info: ATAdInfo?): String {
        if (info == null)
            return ""
        // a blank network name is looked up among the configured accounts; a missing one is not
        var adnName = info.networkName?.let { name ->
            if (name.isBlank()) provider.media.accounts.find { it.id == info.networkFirmId.toString() }?.name else name
        } ?: "未知"

        return "平台：${adnName}，${info.networkFirmId}，代码位ID：${info.networkPlacementId}"
    }

    fun formatPrice(price: Double?, unit: String?): String {
        val s = if (unit == "CNY") "¥" else if (unit == "USD") "$" else ""
        return if (price == null) "$s null" else s + "%.2f".format(price)
    }
}
