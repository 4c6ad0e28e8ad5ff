/*
 * Shared base for every ad kind: holds the account, logger and listener, and runs a load timeout
 * on the main thread that calls onLoadTimeout, which destroys the ad unless a subclass overrides
 * it.
 */
package com.github.fendarel.ad

import android.os.Handler
import android.os.Looper

abstract class BaseAd(protected val account: AdAccount, protected val logger: AdLogger) {
    protected val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 默认加载超时时间
     */
    var loadTimeoutMillis: Long = 2000L

    var adStateListener: AdStateListener? = null

    /**
     * loadTimeoutMillis is read when the runnable is posted, so set it before starting.
     */
    protected fun startLoadTimeoutRunnable() {
        mainHandler.postDelayed(loadTimeoutRunnable, loadTimeoutMillis)
    }

    protected fun cancelLoadTimeoutRunnable() {
        mainHandler.removeCallbacks(loadTimeoutRunnable)
    }

    protected open fun onLoadTimeout() {
        destroy()
    }

    open fun onActivityResume() {}

    open fun onActivityPause() {}

    open fun onActivityStop() {}

    open fun onActivityRestart() {}

    abstract fun destroy()

    private val loadTimeoutRunnable = Runnable {
        onLoadTimeout()
    }
}
