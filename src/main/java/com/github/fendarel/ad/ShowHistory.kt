/*
 * Keeps per-account, per-ad-type display records in MMKV as three JSON strings: the last attempted
 * display time, the last successful display time, and a daily success count. Each private helper
 * parses the whole stored object, finds or creates the account's entry, and then either reads one
 * value or writes one and saves the whole object again. The daily count depends on the success
 * time, so the count and the success time are updated in a fixed order.
 */
package com.github.fendarel.ad

import android.text.format.DateUtils

import org.json.JSONObject

internal object ShowHistory {

    /**
     * With times null this only reads, and optInt gives 0 for a missing type. A new empty account
     * entry is added to the parsed object but only saved when a value is written.
     */
    private fun setOrPutDayDisplayTimes(accountId: Int, type: String, times: Int? = null): Int {
        val result: Int
        val mmkv = AdProvider.getMMKV()
        val adHistory = JSONObject(mmkv.decodeString("_router_ad_show_day_times")?.takeIf { it.isNotEmpty() } ?: "{}")
        val history = adHistory.optJSONObject("$accountId") ?: JSONObject().also {
            adHistory.put("$accountId", it)
        }
        if (times != null) {
            history.put(type, times)
            result = times
            mmkv.encode("_router_ad_show_day_times", adHistory.toString())
        } else {
            result = history.optInt(type)
        }
        return result
    }

    /**
     * Same read-or-write pattern as the daily count, but for the last attempted display time; a
     * missing value reads as 0.
     */
    private fun setOrPutDisplayTime(accountId: Int, type: String, time: Long? = null): Long {
        val result: Long
        val mmkv = AdProvider.getMMKV()
        val adHistory = JSONObject(mmkv.decodeString("_router_ad_show_history")?.takeIf { it.isNotEmpty() } ?: "{}")
        val history = adHistory.optJSONObject("$accountId") ?: JSONObject().also {
            adHistory.put("$accountId", it)
        }
        if (time != null) {
            history.put(type, time)
            result = time
            mmkv.encode("_router_ad_show_history", adHistory.toString())
        } else {
            result = history.optLong(type)
        }
        return result
    }

    private fun setOrPutSuccessDisplayTime(accountId: Int, type: String, time: Long? = null): Long {
        val result: Long
        val mmkv = AdProvider.getMMKV()
        val adHistory = JSONObject(mmkv.decodeString("_router_ad_show_success_history")?.takeIf { it.isNotEmpty() } ?: "{}")
        val history = adHistory.optJSONObject("$accountId") ?: JSONObject().also {
            adHistory.put("$accountId", it)
        }
        if (time != null) {
            history.put(type, time)
            result = time
            mmkv.encode("_router_ad_show_success_history", adHistory.toString())
        } else {
            result = history.optLong(type)
        }
        return result
    }

    // The daily count only applies while the last successful display happened today
    fun getDayDisplayTimes(accountId: Int, type: String): Int {
        val times = setOrPutDayDisplayTimes(accountId, type)
        // A type that never succeeded reads as 0, the epoch, which is never today, so the result
        // is 0.
        return if (DateUtils.isToday(setOrPutSuccessDisplayTime(accountId, type))) {
            times
        } else {
            0
        }
    }

    fun getDisplayTime(accountId: Int, type: String): Long {
        return setOrPutDisplayTime(accountId, type)
    }

    fun setDisplayTime(accountId: Int, type: String, time: Long) {
        setOrPutDisplayTime(accountId, type, time)
    }

    fun setSuccessDisplayTime(accountId: Int, type: String, time: Long) {
        // The count is read before the success time is overwritten, so the day check still sees
        // the previous success. For example, with a count of 5 and the last success yesterday, it
        // reads 0 and stores 1, and the success time then becomes today.
        setOrPutDayDisplayTimes(accountId, type, getDayDisplayTimes(accountId, type).plus(1))
        setOrPutSuccessDisplayTime(accountId, type, time)
    }
}
