/*
 * Wraps android.util.Log so that every debug, error, info, verbose and warn call is dropped unless
 * enabled is true, and writes under a tag that can be changed. Each level has one overload with a
 * Throwable and one without. The short forms d, i, w and e forward to those overloads.
 */
package org.nordaren.quaterex

import android.util.Log

class QuateRexLogger {

    companion object {
        const val DEFAULT_TAG = "AdDebug"
    }

    /**
     * Starts false, so a new instance writes nothing until a caller sets this to true; isEnabled
     * only reads it.
     */
    var enabled = false
    /**
     * Read on every call, so changing it sends later messages under the new tag at once.
     */
    var tag = DEFAULT_TAG

    @Suppress("unused")
    fun debug(msg: String, tr: Throwable?) {
        if (enabled)
            Log.d(tag, msg, tr)
    }

    @Suppress("unused")
    fun debug(msg: String) {
        if (enabled)
            Log.d(tag, msg)
    }

    @Suppress("unused")
    fun error(msg: String, tr: Throwable?) {
        if (enabled)
            Log.e(tag, msg, tr)
    }

    @Suppress("unused")
    fun error(msg: String) {
        if (enabled)
            Log.e(tag, msg)
    }

    @Suppress("unused")
    fun info(msg: String, tr: Throwable?) {
        if (enabled)
            Log.i(tag, msg, tr)
    }

    @Suppress("unused")
    fun info(msg: String) {
        if (enabled)
            Log.i(tag, msg)
    }

    @Suppress("unused")
    fun verbose(msg: String, tr: Throwable?) {
        if (enabled)
            Log.v(tag, msg, tr)
    }

    @Suppress("unused")
    fun verbose(msg: String) {
        if (enabled)
            Log.v(tag, msg)
    }

    @Suppress("unused")
    fun warn(msg: String, tr: Throwable?) {
        if (enabled)
            Log.w(tag, msg, tr)
    }

    @Suppress("unused")
    fun warn(msg: String) {
        if (enabled)
            Log.w(tag, msg)
    }

    val isEnabled: Boolean
        get() = enabled

    fun d(msg: String) = debug(msg)

    fun i(msg: String) = info(msg)

    fun w(msg: String) = warn(msg)

    fun e(msg: String) = error(msg)

    fun e(msg: String, tr: Throwable?) = error(msg, tr)
}
