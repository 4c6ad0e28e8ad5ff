/*
 * Keeps ad show statistics in the shared MMKV store: for each network and ad type, a show count
 * and a last show time, each held in a nested JSON string, plus global first and last show times.
 * recordShow works out today's count from the stored count and time before it stores the new time,
 * so both helpers must get the same network and type keys.
 */
package app.quaterex

import android.text.format.DateUtils
import org.json.JSONObject

object AdShowLimiter{
    private const val KEY_FIRST_SHOW_TIME = "ad_first_show_time"
    private const val KEY_LAST_SHOW_TIME = "ad_last_show_time"
    private const val KEY_SHOW_DAILY_TIMES = "ad_show_daily_times"
    private const val KEY_SHOW_HISTORY = "ad_show_history"

    /**
     * A stored count only applies if the stored show time falls today; for example, a count of 3
     * with a last show yesterday gives 0.
     */
    fun getTodayShowCount (adnName: String, type: String): Int
        = dailyShowCount(adnName = adnName, type = type).let {
            if (DateUtils.isToday(showTime(adnName = adnName, type = type)))
                it
            else 0
        }
    fun getShowTimeOf (adnName: String, type: String) = showTime(adnName = adnName, type = type)
    fun getFirstShowTime () = QuateRexManager.getMmkv().decodeLong(KEY_FIRST_SHOW_TIME)
    fun getLastShowTime () = QuateRexManager.getMmkv().decodeLong (KEY_LAST_SHOW_TIME)
    fun recordShow(adnName: String, type: String, timeInMillis: Long) {
        // The count is worked out before the time is overwritten, so the day check sees the
        // previous show; yesterday's 3 becomes 1, not 4.
        dailyShowCount(adnName = adnName, type = type, count = getTodayShowCount(adnName = adnName, type = type) + 1)
        showTime(adnName = adnName, type = type, time = timeInMillis)
    }

    /**
     * Reads when count is null and stores it otherwise; a missing network entry is created in
     * memory and is only persisted on a write.
     */
    fun dailyShowCount(adnName: String, type: String, count: Int? = null): Int {
        val jsonObj = QuateRexManager.getMmkv().decodeString(KEY_SHOW_DAILY_TIMES).orEmpty().let {
            if (it.isNotBlank()) JSONObject(it) else JSONObject()
        }
        val adnObj = jsonObj.optJSONObject (adnName) ?: JSONObject().also {
            jsonObj.put (adnName, it)
        }
        return if (count == null){
            return adnObj.optInt (type, 0)
        }else{
            adnObj.put (type, count)
            QuateRexManager.getMmkv().encode (KEY_SHOW_DAILY_TIMES, jsonObj.toString())
            return count
        }
    }

    fun showTime(adnName: String, type: String, time: Long? = null): Long {
        // Even a read with time null stores the current time as the first show time when none is
        // stored yet.
        if (getFirstShowTime() == 0L)
            QuateRexManager.getMmkv().encode(KEY_FIRST_SHOW_TIME, time ?: System.currentTimeMillis())
        if (time != null) QuateRexManager.getMmkv().encode(KEY_LAST_SHOW_TIME, time)
        val jsonObj = QuateRexManager.getMmkv().decodeString(KEY_SHOW_HISTORY).orEmpty()
            .let {
                if (it.isNotBlank()) JSONObject(it) else JSONObject()
            }
        val adnObj = jsonObj.optJSONObject (adnName) ?: JSONObject().also {
            jsonObj.put (adnName, it)
        }
        return if (time == null){
            return adnObj.optLong (type)
        }else{
            adnObj.put (type, time)
            QuateRexManager.getMmkv().encode (KEY_SHOW_HISTORY, jsonObj.toString())
            return time
        }
    }
}
