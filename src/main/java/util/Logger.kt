package util

import android.util.Log

/**
 * The app's log: one bit of [level] per Android priority (bit `priority - 1`), so 62 logs VERBOSE to ERROR
 * and 1 logs nothing.
 */
object Logger {
    @JvmStatic
    var level = 62

    @JvmStatic
    fun isLoggable(priority: Int): Boolean = level and (1 shl (priority - 1)) != 0

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, th: Throwable? = null) {
        if (isLoggable(Log.ERROR)) Log.e(tag, msg, th)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        if (isLoggable(Log.WARN)) Log.w(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        if (isLoggable(Log.INFO)) Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (isLoggable(Log.DEBUG)) Log.d(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, th: Throwable? = null) = error(tag, msg, th)

    @JvmStatic
    fun w(tag: String, msg: String) = warn(tag, msg)
}
