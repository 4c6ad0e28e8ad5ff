/*
 * Helpers for the GDT SDK and for mapping network names. isGdtAdShown stores a per-day set of
 * "adType_reqId" keys as JSON in MMKV under GDT_REQIDS. isGdtNoTryError checks errors against a
 * fixed list of codes. setGdtUserData sends location, WeChat open id and a shake flag to GDT's
 * global settings. Both name mappers keep known network names unchanged and turn any other name
 * into an empty string.
 */
package org.nordaren.quaterex.taku

import com.google.gson.Gson
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError

import java.text.SimpleDateFormat
import java.util.Locale

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.QuateRexConfig

object Util {

    /**
     * 判断该请求的广告今天是否已展示过，未展示过则记录下来
     */
    fun isGdtAdShown(adType: String, reqId: String): Boolean {

        // An empty reqId is never recorded, so it always counts as not yet shown.
        if (reqId.isEmpty()) return false
        val mmkv = QuateRexManager.getMmkv()
        val string = mmkv.decodeString("GDT_REQIDS")
        // A missing value, JSON that parses to null or unreadable JSON each fall back to a fresh
        // Info dated today.
        val info = string?.let {
            try {
                Gson().fromJson(it, Info::class.java) ?: Info()
            } catch (e: Exception) {
                Info()
            }
        } ?: Info()
        val format = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).format(System.currentTimeMillis())
        // When the stored date is not today, all keys are dropped, so a request seen on an earlier
        // day counts as new.
        if (info.date != format) {
            info.reqIds.clear()
        }
        // The key joins type and id, so the same reqId under another adType is tracked apart.
        if (info.reqIds["${adType}_${reqId}"] != null) {
            return true
        }
        // Only the key's presence is checked; the empty value carries nothing.
        info.reqIds["${adType}_${reqId}"] = ""
        // The record is written only on a miss, so a hit leaves the stored JSON unchanged.
        info.date = format
        mmkv.encode("GDT_REQIDS", Gson().toJson(info))
        return false
    }

    private class Info {
        /**
         * Defaults to today's date, so a fresh Info never triggers the clear above.
         */
        var date: String = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.ENGLISH
        ).format(System.currentTimeMillis())
        var reqIds: HashMap<String, String> = hashMapOf()
    }

    /**
     * 判断广点通的错误是否不需要再重试
     */
    fun isGdtNoTryError(error: AdError?): Boolean {
        if (error == null) return false
        // A code matches if it appears anywhere in the message or equals the numeric code as a
        // string, e.g. errorCode 107000 or a message containing "102006".
        arrayOf("102006", "100135", "100133", "106001", "107041", "109502", "112001", "107000").forEach {
            if (error.errorMsg?.contains(it) == true) return true
            if (it == error.errorCode.toString()) return true
        }
        return false
    }

    fun setGdtUserData(config: QuateRexConfig) {
        if (!QuateRexManager.isAdnSdkAvailable("gdt")) return
        val hashMap = HashMap<String, String>()

        config.location?.let {
            // Six decimals with an English locale keep the decimal separator a dot.
            hashMap["lat"] = String.format(Locale.ENGLISH, "%.6f", it.latitude)
            hashMap["lng"] = String.format(Locale.ENGLISH, "%.6f", it.longitude)
            hashMap["loc_time"] = it.secondsTimestamp.toString()
        }
        config.wxOpenId?.takeIf { it.isNotBlank() }?.let {
            hashMap["wxopenid"] = it
        }
        // The shake flag is always sent as "1" or "0", even when location and open id are absent.
        hashMap["shakable"] = if (config.shakable()) "1" else "0"

        GlobalSetting.setExtraUserData(hashMap)
    }

    fun toCustomAdnName(pangleAdnName: String): String {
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

    fun toPangleAdnName(customAdnName: String): String {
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
