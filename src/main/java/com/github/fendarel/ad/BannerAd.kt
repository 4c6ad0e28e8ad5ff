/*
 * Base for banner ads that render into a given container: subclasses implement load, report
 * failure through onLoadFail, and record show times under the "banner" type.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

abstract class BannerAd(
    account: AdAccount,
    activity: Activity,
    protected val container: ViewGroup,
    logger: AdLogger
) : BaseAd(account, logger) {
    protected val weakActivity = WeakReference<Activity>(activity)
    private var loadFailed = false

    abstract fun load()

    /**
     * Every call cancels the timeout and drops the activity, but only the first failure notifies
     * and clears the listener and then destroys the ad.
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
        ShowHistory.setDisplayTime(account.id!!, "banner", time)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "banner", time)
        }
    }

}
