/*
 * Parses a JSON reply from the douyacun IP lookup into a region string and hands it to the
 * supplied callback once per call. Every failure path passes null after logging: transport error,
 * non-2xx status, null body, malformed JSON or nonzero code. Callers therefore see only an address
 * or null.
 */
package galbedex.lib.utils

import callback.ResponseCallback
import util.Logger
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * douyacun IP定位回调
 * @param callback 定位结果回调：地址，失败时为 null
 */
class DouyacunGeoCallback internal constructor(
    private val callback: (String?) -> Unit
) : ResponseCallback<String> {
    override fun onError(t: kotlin.Throwable) {
        Logger.e("IPGeoUtil", "douyacun IP定位失败：${t.message ?: t.javaClass.name}")
        callback(null)
    }

    override fun onResponse(r: Response<ResponseBody>, data: String?, error: String?) {
        if (r.isSuccessful && data != null) {
            val jN = try {
                JSONObject(data)
            } catch (e: JSONException) {
                Logger.e("IPGeoUtil", "douyacun IP定位失败：${e.message ?: e.javaClass.name}")
                callback(null)
                return
            }
            // A missing code defaults to -1, so it counts as failure like any other nonzero value.
            val code = jN.optInt("code", -1)
            if (code == 0) {
                val jData = jN.optJSONObject("data")
                var address = ""
                // A missing data object or field yields empty strings rather than null. The
                // address may end up empty, but the callback still gets a non-null value on
                // success.
                val pro = jData?.optString("province") ?: ""
                val province = IPGeoUtil.simplifyProvince(pro)
                val city = jData?.optString("city") ?: ""
                if (province.isNotEmpty()) address = province
                if (city.isNotEmpty() && (province.isEmpty() || province != city)) {
                    address += if (!city.endsWith("市")) "${city}市" else city
                }
                Logger.d("IPGeoUtil", "douyacun IP定位成功：$address")
                callback(address)
            } else {
                Logger.e("IPGeoUtil", "douyacun IP定位失败：${jN.optInt("code")}")
                callback(null)
            }
        } else {
            Logger.e("IPGeoUtil", "douyacun IP定位失败：${r.code()}，${r.message()}")
            callback(null)
        }

    }
}
