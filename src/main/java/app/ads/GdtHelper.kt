/*
 * Gathers helpers for the GDT (com.qq.e) SDK. One helper deduplicates request ids per calendar
 * day, persisting them as JSON in the MMKV store from QuateRexManager. Another checks AdErrors
 * against a fixed list. A third pushes location, channel and the ad-enabled flag into
 * GlobalSetting extra user data. Two more map network names through identical tables.
 */
package app.ads

import app.quaterex.AdConfig
import app.quaterex.QuateRexManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import java.text.SimpleDateFormat
import java.util.Locale

object GdtHelper {
    // Remembers the request ids of the current day; true if this one was already seen today
    fun isDuplicateReqId(adType: String, reqId: String): Boolean {
        // An empty id is never reported as a duplicate and is never stored.
        if (reqId.isEmpty()) return false
        val mmkv = QuateRexManager.getMmkv()
        val content = mmkv.decodeString(KEY_GDT_REQIDS)
        // A missing, null-parsing or malformed stored value falls back to a fresh cache.
        val reqIdCache = content?.let {
            try {
                Gson().fromJson(content, DailyReqIdCache::class.java) ?: DailyReqIdCache()
            } catch (e: Exception) {
                DailyReqIdCache()
            }
        } ?: DailyReqIdCache()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        // On the first call of a new day the old ids are dropped, so only today's ids count.
        if (reqIdCache.date != date) reqIdCache.reqIds.clear()
        // Ad type and id are concatenated with no separator, e.g. "splash" and "r1" give
        // "splashr1".
        val key = "$adType${reqId}"
        val alreadyExists = reqIdCache.reqIds[key] != null
        if (alreadyExists) {
            return true
        }
        // The map is used as a set; the value is never read.
        reqIdCache.reqIds[key] = ""
        reqIdCache.date = date
        // The cache is written back only when a new id is added.
        mmkv.encode(KEY_GDT_REQIDS, Gson().toJson(reqIdCache))
        return false
    }

    fun isIgnorableError(error: AdError?): Boolean {
        if (error == null) return false
        val errors = arrayOf(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        // An entry matches either as a substring of the message or as the exact decimal text of
        // the error code.
        for (ignoreError in errors) {
            if (error.errorMsg?.contains(ignoreError) == true) {
                return true
            }
            if (ignoreError == error.errorCode.toString()) {
                return true
            }
        }
        return false
    }

    fun applyExtraUserData(config: AdConfig) {
        // Without the SDK being available, no extra user data is set.
        if (!QuateRexManager.isAdnSdkAvailable("")) {
            return
        }
        val map = HashMap<String, String>()
        config.location?.let {
            map["lat"] = String.format(Locale.ENGLISH, "", it.latitude)
            map["lng"] = String.format(Locale.ENGLISH, "", it.longitude)
            map[""] = it.secondsTimestamp.toString()
        }
        // A blank channel is skipped rather than stored under wxopenid.
        config.channel?.takeIf {value ->
            value.isNotBlank()
        }?.let { list ->
            map["wxopenid"] = list
        }

        // The flag is always sent, as "1" when ads are enabled and "0" otherwise.
        map["shakable"] = if (config.isAdEnabled) "1" else "0"
        GlobalSetting.setExtraUserData(map)
    }

    fun mapCustomAdnName(customAdnName: String): String {
        val name = when(customAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> ""
            "gdt" -> ""
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
        return name
    }

    fun mapPangleAdnName(pangleAdnName: String): String {
        val name = when(pangleAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> ""
            "gdt" -> ""
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
        return name
    }

    private const val KEY_GDT_REQIDS = "GDT_REQIDS"
    /**
     * Gson shape of the persisted cache; short serialized names "a" and "b" keep the stored JSON
     * small, and a new instance is dated today.
     */
    class DailyReqIdCache {
        @SerializedName("a")
        var date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        @SerializedName("b")
        var reqIds = HashMap<String, String>()
    }
}
