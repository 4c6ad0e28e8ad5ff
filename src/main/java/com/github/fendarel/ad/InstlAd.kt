/*
 * Base for interstitial ads: show stores the full-screen choice and passes orientation to the
 * subclass's doShow; load failure is reported once, and show times are recorded under the "inst"
 * type.
 */
package com.github.fendarel.ad

import android.app.Activity
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

abstract class InstlAd(account: AdAccount,
                       activity: Activity, logger: AdLogger) : BaseAd(account, logger) {
    protected val weakActivity = WeakReference<Activity>(activity)
    protected var fullScreen: Boolean = false
    private var loadFailed = false

    protected abstract fun doShow(vertical: Boolean)

    /**
     * Sets fullScreen before doShow so the subclass can read it during that call.
     */
    fun show(fullScreen: Boolean, vertical: Boolean) {
        this.fullScreen = fullScreen
        doShow(vertical)
    }

    /**
     * Repeat calls only cancel the timeout and clear the activity; the listener and destroy fire
     * once.
     */
    protected fun onLoadFail() {
        cancelLoadTimeoutRunnable()
        weakActivity.clear()
        if (!loadFailed) {
            loadFailed = true
            adStateListener?.onLoadFail()
            adStateListener = null
            destroy()
        }
    }

    @JvmOverloads
    protected fun saveDisplayTime(success: Boolean, time: Long = System.currentTimeMillis()) {
        ShowHistory.setDisplayTime(account.id!!, "inst", time)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "inst", time)
        }
    }

}
