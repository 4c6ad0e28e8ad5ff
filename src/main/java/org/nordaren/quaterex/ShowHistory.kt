package org.nordaren.quaterex

import android.text.format.DateUtils
import org.json.JSONObject

/**
 * Keeps the ad display history in MMKV as JSON, keyed by ADN name and then by ad type.
 */
internal object ShowHistory {

    /**
     * Stores [times] as the daily display count when given, otherwise reads the stored count.
     */
    private fun setOrPutDayDisplayTimes(
        adnName: String,
        type: String,
        times: Int? = null
    ): Int {
        // The counts live as one JSON string, so each call parses it all and, on a write, saves it
        // all back.
        val json = QuateRex.getMMKV().decodeString("ad_show_daily_times")
        val data = if (json.isNullOrBlank()) JSONObject() else JSONObject(json)

        val objKey = adnName
        // A missing network entry is created and attached to the tree, so a later write saves it
        // too.
        val obj = data.optJSONObject(objKey) ?: JSONObject().also { data.put(objKey, it) }
        if (times != null) {
            obj.put(type, times)
            QuateRex.getMMKV().encode("ad_show_daily_times", data.toString())
            return times
        }

        // An absent type reads as 0, the same as never shown.
        return obj.optInt(type)
    }

    /**
     * Stores [time] as the last display time when given, otherwise reads the stored time.
     */
    private fun setOrPutDisplayTime(
        adnName: String,
        type: String,
        time: Long? = null
    ): Long {
        val json = QuateRex.getMMKV().decodeString("ad_show_history")
        val data = if (json.isNullOrBlank()) JSONObject() else JSONObject(json)

        val objKey = adnName
        val obj = data.optJSONObject(objKey) ?: JSONObject().also { data.put(objKey, it) }
        if (time != null) {
            obj.put(type, time)
            QuateRex.getMMKV().encode("ad_show_history", data.toString())
            return time
        }

        // An absent type reads as 0L, which isToday treats as not today.
        return obj.optLong(type)
    }

    /**
     * Returns how often this ad was displayed today; 0 if the last display was not today.
     */
    fun getDailyDisplayTimes(adnName: String, type: String): Int {
        val times = setOrPutDayDisplayTimes(adnName, type)
        val time = setOrPutDisplayTime(adnName, type)

        // Counts are not cleared at midnight; an old count is just ignored when the last display
        // was on another day.
        return if (DateUtils.isToday(time)) {
            times
        } else {
            0
        }
    }

    /**
     * Returns the last display time of this ad.
     */
    fun getDisplayTime(adnName: String, type: String): Long {
        return setOrPutDisplayTime(adnName, type)
    }

    /**
     * Records a display: increments today's count and stores the display time.
     */
    fun setDisplayTime(adnName: String, type: String, time: Long) {
        // Starts from the count checked against the previous display's day, so the first display
        // of a new day stores 1, not the old count plus 1.
        val curTime = getDailyDisplayTimes(adnName, type)
        setOrPutDayDisplayTimes(adnName, type, curTime + 1)

        // The time is written after the count, so the day check above still sees the previous
        // display.
        setOrPutDisplayTime(adnName, type, time)
    }
}
