/*
 * Turns an ip.cn JSON reply into a province-simplified address and passes it, or null on any
 * failure, to the supplied callback. Parsing, field access and string assembly share one try
 * block. A wrongly typed field, such as a non-numeric rs, therefore lands in the catch and yields
 * null.
 */
package galbedex.lib.utils

import callback.ResponseCallback
import com.google.gson.JsonParser
import util.Logger
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * ip.cn IP定位回调
 * @param callback 定位结果回调：地址，失败时为 null
 */
class IpCnGeoCallback internal constructor(
    private val callback: (String?) -> Unit
) : ResponseCallback<String> {
    override fun onError(t: kotlin.Throwable) {
        Logger.e("IPGeoUtil", "ip.cn IP定位失败：${t.message ?: t.javaClass.name}")
        callback(null)
    }

    override fun onResponse(r: Response<ResponseBody>, data: String?, error: String?) {
        if (r.isSuccessful && data != null) {
            try {
                val jN = JsonParser.parseString(data).asJsonObject
                // An absent rs counts as 0, and only 1 is treated as success.
                val rs = jN["rs"]?.asInt ?: 0
                if (rs == 1) {
                    val result = jN["address"]?.asString

                    if (!result.isNullOrBlank()) {
                        var address = ""

                        // Each piece is appended unless the address already holds it, or holds it
                        // without its trailing 市. For example, "中国 广东省 深圳市 深圳" gives "广东深圳市": 中国
                        // strips to empty and is skipped, and 深圳 is already contained.
                        for (adr in result.split(" ")) {
                            var adrTemp = adr.replace(" ", "").replace("中国", "").replace("省", "")
                            if (address.contains(adrTemp) || adrTemp.endsWith("市") && address.contains(
                                    adrTemp.replace("市", "")
                                )
                            ) {
                                // 已包含该地名，跳过
                            } else {
                                address += adrTemp
                            }
                        }

                        // Simplification runs on the whole joined string, not just the province
                        // piece.
                        val province = IPGeoUtil.simplifyProvince(address)
                        Logger.d("IPGeoUtil", "ip.cn IP定位成功：$province")
                        callback(province)
                    } else {
                        Logger.e("IPGeoUtil", "ip.cn IP定位失败：$jN")
                        callback(null)
                    }
                } else {
                    Logger.e("IPGeoUtil", "ip.cn IP定位失败")
                    callback(null)
                }
            } catch (e: Exception) {
                Logger.e("IPGeoUtil", "ip.cn IP定位失败：${e.message ?: e.javaClass.name}")
                callback(null)
            }
        } else {
            Logger.e("IPGeoUtil", "ip.cn IP定位失败：${r.code()}，${r.message()}")
            callback(null)
        }
    }
}
