/*
 * Handles the init-info response. It seeds the app's current IP and location from the returned geo
 * data, and whenever data arrived it starts a version check and an exchange-rate query. It then
 * reports exactly one InitResult to the provider and stores that same value in impl.initResult.
 * The nested CurrencyRatesCallback receives the rate query and replaces impl.exchangeRates.
 */
package galbedex.lib.impl

import util.Logger
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.entity.InitResult
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

class InitInfoCallback(private val impl: MKMPImpl, private val provider: InitDataProvider): RespDataCallback<AppInfo> {

    override fun onResponse(success: Boolean, code: Int, msg: String, data: AppInfo?) {
        data?.ipGeoInfo?.let {
            val ip = it.ip
            // The IP and location are written only while they are still empty, so a value that is
            // already set wins over this response.
            if(!ip.isNullOrBlank()) {
                val ip0 = AppUtils.currentIp
                if(ip0 == null || ip0.isBlank()) {
                    AppUtils.currentIp = ip
                }
                val p = it.province
                val c = it.city
                if((!p.isNullOrBlank()) && !(c.isNullOrBlank())) {
                    val cityInfo = AppUtils.currentIpCity
                    if(cityInfo == null || cityInfo.isBlank()) {
                        // Province, city and district are joined with no separator. The geo cache
                        // gets an entry only when src is "server_db" and no city was known yet.
                        AppUtils.currentIpCity = it.province+it.city+it.district
                        if(it.src == "server_db") impl.cacheIpGeo(ip, p, c, it.district)
                    }
                }
            }
        }

        // This runs for any non-null data, even when success is false.
        data?.let {
            if (!impl.debugMode) {
                // 检查应用版本更新
                impl.marketVersionChecker.checkMarketVersion(it, false)
            }
            
            // 主动查询货币汇率
            impl.api.queryCurrencyExchangeRates(CurrencyRatesCallback(impl))
        }

        if(success) {
            provider.onInitComplete(InitResult.SUCCESS.also { impl.initResult = it })
            impl.checkPayingOrder()
        } else {
            // 获取失败原因
            val r = impl.api.initResult
            // A specific failure recorded by the API layer is preferred; if that is null or
            // SUCCESS, the result falls back to INIT_DATA_LOAD_FAIL.
            if(r != null && r != InitResult.SUCCESS) {
                provider.onInitComplete(r.also { impl.initResult = it })
            } else {
                // 默认为加载初始化数据失败
                provider.onInitComplete(InitResult.INIT_DATA_LOAD_FAIL.also { impl.initResult = it })
            }
        }
    }


    /**
     * 货币汇率回调处理
     */
    class CurrencyRatesCallback(private val impl: MKMPImpl) : RespDataCallback<CurrencyExchangeRates> {
        override fun onResponse(success: Boolean, code: Int, msg: String, data: CurrencyExchangeRates?) {
            // Rates are replaced as a whole, not merged, and a response without conversionRates
            // leaves the previous map untouched.
            if (data?.conversionRates != null) {
                Logger.d("MKMP", "货币汇率获取成功，size = ${data.conversionRates!!.size}")
                // 更新kits中的货币汇率
                impl.exchangeRates.clear()
                impl.exchangeRates.putAll(data.conversionRates!!)
            }
        }
    }
}
