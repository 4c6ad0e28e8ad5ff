/*
 * Base class for splash ads. A subclass implements requestAd and reports the result through
 * handleCallback, which passes it to the caller once and remembers it. Calling show again after
 * that gives back the remembered result at once and does not make a new request.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.annotation.CallSuper

import java.lang.ref.WeakReference

abstract class SplashAd internal constructor(
    account: AdAccount,
    protected val activity: Activity,
    protected val container: ViewGroup,
    protected val height: Int,
    logger: AdLogger,
) : BaseAd(account, logger) {

    protected val weakActivity = WeakReference<Activity>(activity)
    private var isHandled = false
    private var loadSuccess = false
    private var callback: (success: Boolean) -> Unit = {}
    protected val handler = Handler(Looper.getMainLooper())

    protected abstract fun requestAd()

    @CallSuper
    open fun handleCallback(success: Boolean) {
        // Clears every pending task on the main-thread handler, so delayed work a subclass posted
        // does not run after the result.
        handler.removeCallbacksAndMessages(null)
        if (!isHandled) {
            callback.invoke(success)
        }
        isHandled = true
        loadSuccess = success
    }

    @JvmOverloads
    protected fun saveDisplayTime(success: Boolean, time: Long = System.currentTimeMillis()) {
        // account.id must be set, or the !! throws. Every call records the attempt time, and a
        // success also adds one to the daily count.
        ShowHistory.setDisplayTime(account.id!!, "splash", time)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "splash", time)
        }
    }

    fun show(callback: (success: Boolean) -> Unit) {
        if (isHandled) {
            callback.invoke(loadSuccess)
            return
        }
        this.callback = callback
        requestAd()
    }
}
