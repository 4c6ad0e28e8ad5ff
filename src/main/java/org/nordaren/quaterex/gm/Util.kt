/*
 * Keeps GDT request-id deduplication state and error-code checks, passes user data to the GDT SDK,
 * and maps ad source names between the mediation and custom sides. isGdtAdShown stores a per-day
 * set of seen keys in MMKV as Gson JSON under "GDT_REQIDS" and reloads it on every call, so the
 * state is shared by all callers and survives restarts. The other helpers keep no state.
 */
package org.nordaren.quaterex.gm

import com.google.gson.Gson
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import java.text.SimpleDateFormat
import java.util.Locale
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.QuateRexConfig

object Util {

    /**
     * Returns false the first time a given adType/reqId pair is seen on the current day and
     * records it, then returns true for every later call with that pair on the same day; an empty
     * reqId always returns false and writes nothing.
     */
    fun isGdtAdShown(adType: String, reqId: String): Boolean {
        if (reqId.isEmpty()) return false

        val mmkv = QuateRexManager.getMmkv()
        val json = mmkv.decodeString("GDT_REQIDS")
        val info =
            if (json == null) Info()
            else try {
                Gson().fromJson(json, Info::class.java) ?: Info()
            } catch (e: Exception) {
                Info()
            }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        // A record written on an earlier day is emptied before the lookup, so keys only match
        // within one calendar day in the device's default time zone.
        if (info.date != date) {
            info.reqIds.clear()
        }

        // The ad type is part of the key, so the same reqId under two types counts separately:
        // adType "a" with reqId "1" gives "a_1".
        val key = "${adType}_${reqId}"
        if (info.reqIds[key] != null) {
            return true
        }
        // The stored value is never read; only the key's presence matters.
        info.reqIds[key] = ""
        info.date = date

        // Writing happens only when a new key was added; the early return on a hit leaves the
        // stored record unchanged.
        mmkv.encode("GDT_REQIDS", Gson().toJson(info))
        return false
    }

    /**
     * Gson shape of the stored record: the day it belongs to plus the keys seen on that day.
     */
    private class Info {
        var date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())

        var reqIds = hashMapOf<String, String>()
    }

    /**
     * 检查GDT广告源返回的错误信息或错误码中是否包含指定的错误码
     */
    fun isGdtNoTryError(e: AdError?): Boolean {
        // A null error never matches.
        e ?: return false
        val errCodes = listOf(
            "102006", "100135", "100133", "106001", "107041", "109502", "112001", "107000"
        )
        errCodes.forEach {
            // A code matches if it appears anywhere in the message or equals the numeric error
            // code as text, so errorCode 107000 matches "107000".
            if (e.errorMsg?.contains(it) == true) return true
            if (it == e.errorCode.toString()) return true
        }
        return false
    }

    /**
     * 设置GDT sdk的UserData
     */
    fun setGdtUserData(config: QuateRexConfig) {
        // Nothing is sent when no "gdt" SDK is present.
        if (!(QuateRexManager.isAdnSdkAvailable("gdt"))) return

        val map = hashMapOf<String, String>()
        config.location?.let {
            // The English locale keeps the decimal point as "." on every device; a latitude of
            // 31.2 becomes "31.200000".
            map["lat"] = String.format(Locale.ENGLISH, "%.6f", it.latitude)
            map["lng"] = String.format(Locale.ENGLISH, "%.6f", it.longitude)
            map["loc_time"] = it.secondsTimestamp.toString()
        }
        // A null or blank open id is left out of the map.
        config.wxOpenId?.takeIf { it.isNotBlank() }?.let {
            map["wxopenid"] = it
        }
        map["shakable"] = if (config.shakable()) "1" else "0"

        GlobalSetting.setExtraUserData(map)
    }


    /**
     * Known names map to themselves; any other name, including one with different case, gives an
     * empty string.
     */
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
}
