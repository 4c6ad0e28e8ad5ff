package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Days in local time. */
object TimeUtils {
    private const val DAY = 24 * 3600 * 1000L

    /** The start (00:00) of the day that holds [time]. */
    @JvmStatic
    fun getDayStart(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Whether [time] and [now] are less than [days] days apart. */
    @JvmStatic
    fun isWithinPeriod(days: Int, time: Long, now: Long): Boolean = Math.abs(now - time) < days * DAY

    /** The day of [time] as yyyyMMdd, a key that changes once a day. */
    @JvmStatic
    fun dayKey(time: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time))
}
