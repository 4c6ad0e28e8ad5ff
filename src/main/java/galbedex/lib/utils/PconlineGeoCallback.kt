/*
 * Reads a Pconline JSON reply into a validated IPv4 address and a province-plus-city string,
 * passing both to a two-argument callback. On any failure both arguments are null. The IP gates
 * success: the region fields may be missing, but an invalid or missing IP fails the whole
 * response.
 */
package galbedex.lib.utils

import callback.ResponseCallback
import com.google.gson.JsonParser
import util.Logger
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Pconline IP定位回调
 * @param callback 定位结果回调：ip, 地址，失败时均为 null
 */
class PconlineGeoCallback internal constructor(
    private val callback: (String?, String?) -> Unit
) : ResponseCallback<String> {
    override fun onError(t: kotlin.Throwable) {
        Logger.e("IPGeoUtil", "Pconline IP定位失败：${t.message ?: t.javaClass.name}")
        callback(null, null)
    }

    override fun onResponse(r: Response<ResponseBody>, data: String?, error: String?) {
        if (r.isSuccessful && data != null) {
            try {
                val jN = JsonParser.parseString(data).asJsonObject
                // Whatever getValidIp4Address rejects by returning null becomes empty and routes
                // to the failure branch.
                val ip = IPGeoUtil.getValidIp4Address(jN["ip"]?.asString) ?: ""
                if (ip.isNotEmpty()) {
                    val city = jN["city"]?.asString ?: ""
                    val pro = jN["pro"]?.asString ?: ""
                    var address = ""

                    val province = IPGeoUtil.simplifyProvince(pro)
                    if (province.isNotEmpty()) address = province
                    // City is appended with a 市 suffix unless it already ends in 市, and is dropped
                    // when it equals the simplified province. For example, province 广东 with city
                    // 深圳 gives 广东深圳市, while province 北京 with city 北京 gives just 北京.
                    if (city.isNotEmpty() && (province.isEmpty() || province != city)) {
                        address += if (!city.endsWith("市")) "${city}市" else city
                    }

                    Logger.d("IPGeoUtil", "Pconline IP定位成功：IP = $ip，地址 = $address")
                    callback(ip, address)
                } else {
                    Logger.e("IPGeoUtil", "Pconline IP定位失败")
                    callback(null, null)
                }
            } catch (e: Exception) {
                Logger.e("IPGeoUtil", "Pconline IP定位失败：${e.message ?: e.javaClass.name}")
                callback(null, null)
            }
        } else {
            Logger.e("IPGeoUtil", "Pconline IP定位失败：${r.code()}，${r.message()}")
            callback(null, null)
        }
    }
}
