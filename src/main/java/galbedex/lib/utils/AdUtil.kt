/*
 * Wraps an AdData in a QuateRexData view without copying it: each getter of the returned anonymous
 * object reads data when called, so later changes to data, and the clock for Taku ADNs, show up on
 * the next call. Dispatch is on data.requestType. "GroMore" reads the groMore lists and "Taku"
 * reads the taku lists. Any other value, null included, yields empty ADN and code lists. Custom
 * bottom codes exist only for "GroMore". Null fields inside the source entries become "", 0 or
 * false, so no getter returns null.
 */
package galbedex.lib.utils

import app.quaterex.AdShowLimiter
import galbedex.lib.entity.AdData
import org.nordaren.quaterex.bean.ADN
import org.nordaren.quaterex.bean.CustomBottomCode
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.bean.MediationCode
import org.nordaren.quaterex.bean.ShowCtrl

/**
 * 广告数据转换工具类，用于将AdData转换为EasyAdsData接口
 */
object AdUtil {

    /**
     * 将AdData转换为EasyAdsData接口
     * @param data 广告数据
     * @return QuateRexData接口的实例
     */
    fun toQuateRexData(data: AdData): QuateRexData {
        return object : QuateRexData {
            override fun getADNList(): List<ADN> {
                val result = mutableListOf<ADN>()
                // The string match is exact and case-sensitive, so a value such as "gromore" or a
                // null falls through to an empty list.
                when (data.requestType) {
                    "GroMore" -> {
                        // 转换GroMore的GroMoreApp
                        data.groMoreAppList?.forEach { adn ->
                            result.add(object : ADN {
                                override fun getAppId(): String = adn.adnAppId ?: ""
                                override fun getAppKey(): String = adn.adnAppKey ?: ""
                                override fun getId(): String = adn.adnId ?: ""
                                override fun getName(): String = adn.adnName ?: ""
                                override fun isEnabled(): Boolean = adn.enabled ?: false
                            })
                        }
                    }
                    "Taku" -> {
                        // 转换Taku的TakuADN
                        data.takuAdnList?.forEach { adn ->
                            result.add(object : ADN {
                                override fun getAppId(): String = adn.adnAppId ?: ""
                                override fun getAppKey(): String = adn.adnAppKey ?: ""
                                override fun getId(): String = adn.adnId ?: ""
                                override fun getName(): String = adn.adnName ?: ""
                                // Enabled only when the flag is true and the per-ADN delay has
                                // passed since the first show recorded by AdShowLimiter. It is
                                // recomputed on each call, so the same ADN can switch from false
                                // to true as time passes.
                                override fun isEnabled(): Boolean {
                                    // A first-show time of 0 is treated as no show yet and gives
                                    // an elapsed time of 0, so any positive delay keeps the ADN
                                    // disabled until a show is recorded.
                                    val passTime = if (AdShowLimiter.getFirstShowTime() == 0L) {
                                        0L
                                    } else {
                                        System.currentTimeMillis() - AdShowLimiter.getFirstShowTime()
                                    }
                                    // delayEnable is scaled by 1000 to milliseconds to match
                                    // currentTimeMillis, and null gives 0. Example: delayEnable 30
                                    // gives 30000; 20000 ms after the first show the ADN is off,
                                    // and at 30000 ms it turns on.
                                    val delayTime = (adn.delayEnable?.times(1000L)) ?: 0L
                                    // A delay of 0 or below bypasses the timing check, leaving
                                    // only the enabled flag.
                                    return (adn.enabled ?: false) && ((delayTime <= 0) || passTime >= delayTime)
                                }
                            })
                        }
                    }
                }
                return result
            }
            
            override fun getCodeList(): List<MediationCode> {
                val result = mutableListOf<MediationCode>()
                when (data.requestType) {
                    "GroMore" -> {
                        // 转换GroMore的GroMoreCode
                        data.groMoreCodeList?.forEach { code ->
                            result.add(object : MediationCode {
                                override fun getAspectRatio(): String = code.aspectRatio ?: ""
                                override fun getCodeId(): String = code.codeId ?: ""
                                override fun getRenderType(): Int = code.renderType ?: 0
                                override fun getType(): String = code.type ?: ""
                                override fun isEnabled(): Boolean = code.enabled ?: false
                            })
                        }
                    }
                    "Taku" -> {
                        // 转换Taku的TakuCode
                        data.takuAdCodeList?.forEach { code ->
                            result.add(object : MediationCode {
                                override fun getAspectRatio(): String = code.aspectRatio ?: ""
                                // Taku entries carry placementId, and it is exposed as the code
                                // id.
                                override fun getCodeId(): String = code.placementId ?: ""
                                override fun getRenderType(): Int = code.renderType ?: 0
                                override fun getType(): String = code.type ?: ""
                                override fun isEnabled(): Boolean = code.enabled ?: false
                            })
                        }
                    }
                }
                return result
            }
            
            override fun getCustomBottomCodeList(): List<CustomBottomCode> {
                if (data.requestType == "GroMore") {
                    val result = mutableListOf<CustomBottomCode>()
                    // 转换GroMore的CustomBottomCode
                    data.groMoreCodeList?.forEach { code ->
                        if (code.bottomCode != null) {
                            result.add(object : CustomBottomCode {
                                override fun getAdnName(): String = code.bottomCode?.adnName ?: ""
                                override fun getAppId(): String = code.bottomCode?.appId ?: ""
                                override fun getAppKey(): String = code.bottomCode?.appKey ?: ""
                                override fun getCodeId(): String = code.bottomCode?.codeId ?: ""
                                // Links the bottom code to its owning mediation code through that
                                // code's codeId.
                                override fun getMediationCodeId(): String = code.codeId ?: ""
                            })
                        }
                    }
                    return result
                }
                return emptyList()
            }
            
            /**
             * This "Taku" default is applied only here; the list getters above match on the raw
             * requestType value.
             */
            override fun getRequestType(): String = data.requestType ?: "Taku"
            
            override fun getShowCtrl(): Map<String, ShowCtrl> {
                // Keyed by showCtrl.type. When two entries share a type, the later one overwrites
                // the earlier one.
                val result = HashMap<String, ShowCtrl>()
                // 转换showCtrlList为Map结构
                data.showCtrlList?.forEach { showCtrl ->
                    val type = showCtrl.type
                    // Entries with a null or blank type are dropped. A missing interval becomes 60
                    // and a missing dailyMax becomes -1.
                    if (!type.isNullOrBlank()) {
                        result[type] = ShowCtrl(
                            interval = showCtrl.interval ?: 60,
                            dailyMax = showCtrl.dailyMax ?: -1
                        )
                    }
                }
                return result
            }
        }
    }
}
