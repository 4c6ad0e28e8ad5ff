/*
 * Holds stateless helpers for the ad networks. It keeps a per-day record of GDT request ids as
 * JSON in the store from QuateRexManager.getMmkv() and checks GDT errors against a fixed list of
 * codes. It also pushes location, open id and the shake setting into the GDT global settings, and
 * offers two lookups between network names.
 */
package org.nordaren.quaterex.utils

import com.google.gson.Gson
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.QuateRexConfig

@Suppress("SpellCheckingInspection")
object AdUtil {
    /**
     * Shape of the stored JSON: the day the ids belong to, and the ids themselves as keys with
     * empty values.
     */
    private class Info {
        var date: String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        var reqIds: HashMap<String, String> = hashMapOf()
    }

    /**
     * 腾讯在同一个广告位中判断重复专用
     */
    fun isGdtAdShown(adType: String, reqId: String): Boolean {
        // An empty request id is never recorded and always counts as not shown.
        if (reqId.isEmpty()) return false
        val mmkv = QuateRexManager.getMmkv()
        val infoString = mmkv.decodeString("GDT_REQIDS")
        // Missing or unparseable JSON starts a fresh record dated today.
        val info = if (infoString == null) Info() else
            try {
                Gson().fromJson(infoString, Info::class.java) ?: Info()
            } catch (e: Exception) {
                Info()
            }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        // Ids from an earlier day are dropped, so a repeat is only detected within one calendar
        // day in the device's default time zone.
        if (info.date != date) {
            info.reqIds.clear()
        }
        // Example: type "splash" and id "r1" give "splash_r1"; the first call stores it and
        // returns false, and the next call that day returns true.
        val id = "${adType}_$reqId"
        if (info.reqIds[id] != null) return true
        info.reqIds[id] = ""
        info.date = date
        mmkv.encode("GDT_REQIDS", Gson().toJson(info))
        return false
    }

    /**
     * 某些腾讯错误码不再尝试重复时间
     */
    fun isGdtNoTryError(error: AdError?): Boolean {
        if (error == null) return false
        val tryErrors = arrayOf(
            "102006",
            "100135",
            "100133",
            "106001",
            "107041",
            "109502",
            "112001",
            "107000",
        )
        // An entry matches if it occurs anywhere in the message or equals the error code written
        // in decimal, such as code 107000.
        for (tryError in tryErrors) {
            if (error.errorMsg != null && error.errorMsg.contains(tryError))
                return true
            if (tryError == error.errorCode.toString())
                return true
        }
        return false
    }

    /**
     * 设置腾讯通用设置
     */
    fun setGdtUserData(config: QuateRexConfig) {
        // Nothing is set when the GDT SDK is reported unavailable.
        if (!QuateRexManager.isAdnSdkAvailable("gdt")) return
        val gdtUserData: MutableMap<String, String> = HashMap()
        config.location?.let { location ->
            gdtUserData["lat"] = String.format(Locale.ENGLISH, "%.6f", location.latitude)
            gdtUserData["lng"] = String.format(Locale.ENGLISH, "%.6f", location.longitude)
            gdtUserData["loc_time"] = location.secondsTimestamp.toString()
        }
        config.wxOpenId?.let { wxOpenId ->
            if (wxOpenId.isNotBlank()) gdtUserData["wxopenid"] = wxOpenId
        }
        // Unlike the optional keys, shakable is always sent, as "1" or "0".
        gdtUserData["shakable"] = if (config.shakable()) "1" else "0"
        GlobalSetting.setExtraUserData(gdtUserData)
    }

    /**
     * 穿山甲的广告平台名称转为自定义的键
     */
    fun toCustomAdnName(pangleAdnName: String): String {
        // The six known names map to themselves, and any other name yields an empty string.
        return when (pangleAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> "ks"
            "gdt" -> "gdt"
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
    }

    /**
     * 自定义的广告平台键转为穿山甲的广告平台名称
     */
    fun toPangleAdnName(customAdnName: String): String {
        // Mirror of toCustomAdnName over the same six names.
        return when (customAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> "ks"
            "gdt" -> "gdt"
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
    }
}
