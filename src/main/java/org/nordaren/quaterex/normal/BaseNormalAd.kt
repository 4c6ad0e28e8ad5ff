/*
 * Base for a loadable ad from one network, built on BaseAd, whose timeout, handler and lifecycle
 * hooks it exposes under its own names while tracking readiness and failure. load clears both
 * flags and calls doLoad; a subclass posts the timeout runnable, which calls onLoadTimeout unless
 * cancelled or failed first.
 */
package org.nordaren.quaterex.normal

import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper

import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.AdLoadListener
import org.nordaren.quaterex.ShowHistory
import org.nordaren.quaterex.base.BaseAd
import org.nordaren.quaterex.bean.NormalAdApp

@Suppress("LeakingThis")
abstract class BaseNormalAd(
    activity: ComponentActivity,
    protected val app: NormalAdApp,
    listener: AdListener
) : BaseAd(activity, null) {
    var listener: AdListener? = listener
    var adReady = false
    var loadTimeoutMillis: Long
        get() = timeoutMillis
        /**
         * The JvmName keeps this setter from clashing with the JVM signature of
         * setLoadTimeoutMillis below.
         */
        @JvmName("assignLoadTimeoutMillis") set(value) { timeoutMillis = value }
    protected val mainHandler get() = handler

    protected fun logPrefix() = getSimpleName()

    protected fun registerLifecycleObserver() = registerLifecycle()

    protected fun unregisterLifecycleObserver() = unregisterLifecycle()

    /**
     * One stored instance, so removeCallbacks can match and drop exactly what was posted.
     */
    private val loadTimeoutRunnable = Runnable {
        onLoadTimeout()
    }

    abstract fun adType(): String

    @set:JvmName("assignLoadListener")
    var loadListener: AdLoadListener? = null
    var loadFailed: Boolean = false
        protected set

    /** The providers set the timeout and the load listener in both forms. */
    fun setLoadTimeoutMillis(millis: Long) { timeoutMillis = millis }

    fun setLoadListener(listener: AdLoadListener?) { loadListener = listener }

    /**
     * The default is read at call time, so a timeout set after construction still applies.
     */
    protected fun startLoadTimeoutRunnable(delayMillis: Long = loadTimeoutMillis) {
        mainHandler.postDelayed(loadTimeoutRunnable, delayMillis)
    }

    fun cancelLoadTimeoutRunnable() {
        mainHandler.removeCallbacks(loadTimeoutRunnable)
    }

    protected open fun onLoadTimeout() = Unit

    protected abstract fun doLoad()

    override fun load() {
        adReady = false
        loadFailed = false
        doLoad()
    }

    fun saveDisplayTime(displayTime: Long = System.currentTimeMillis()) {
        // Keyed by network name and ad type; throws NullPointerException if adnName is null.
        ShowHistory.setDisplayTime(app.adnName!!, adType(), displayTime)
    }

    /**
     * Overrides must call super so the pending timeout is cancelled and loadFailed is set.
     */
    @CallSuper
    open fun callLoadFail() {
        cancelLoadTimeoutRunnable()
        loadFailed = true
    }
}
