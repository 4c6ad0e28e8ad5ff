/*
 * Base for reward video ads that load and show in one step behind a loading dialog; a timeout or
 * load failure dismisses the dialog and notifies callback and adStateListener, while show times
 * are recorded under "reward_video".
 */
package com.github.fendarel.ad

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

abstract class RewardVideoAd(account: AdAccount,
                             activity: Activity,
                             protected val loadDialog: ILoadingDialog, logger: AdLogger) :
    BaseAd(account, logger) {
    protected val weakActivity = WeakReference<Activity>(activity)
    protected val context: Context = activity.applicationContext!!
    protected var isFailed = false
    protected var isShown = false//广告是否显示过

    protected var reward = false

    var callback: Callback? = null

    abstract fun loadAndShow(vertical: Boolean)

    /**
     * Replaces the base behaviour, which destroys the ad, with failure reporting; isFailed makes
     * both listeners fire once, and clearing them sends later events nowhere.
     */
    override fun onLoadTimeout() {
        loadDialog.dismiss()
        weakActivity.clear()
        if (!isFailed) {
            callback?.onLoadFail(this)
            adStateListener?.onLoadFail()
            callback = null
            adStateListener = null
        }
        isFailed = true
    }

    /**
     * Cancels the pending timeout, then reuses the timeout path, so an explicit failure and a
     * timeout share one report.
     */
    protected fun onLoadFail() {
        cancelLoadTimeoutRunnable()
        onLoadTimeout()
    }

    @JvmOverloads
    protected fun saveDisplayTime(success: Boolean, time: Long = System.currentTimeMillis()) {
        ShowHistory.setDisplayTime(account.id!!, "reward_video", time)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "reward_video", time)
        }
    }

    interface Callback {
        fun onLoadFail(ad: RewardVideoAd?)

        fun onAbort(ad: RewardVideoAd)

        fun onFinish(ad: RewardVideoAd)
    }
}
