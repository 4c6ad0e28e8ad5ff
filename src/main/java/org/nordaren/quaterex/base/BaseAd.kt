/*
 * Holds shared state for an ad tied to a ComponentActivity: the ad callback, a weakly held
 * activity, a ready flag, a main-thread Handler and a timeout. Building the ad attaches it to its
 * callback. Lifecycle events arrive only after registerLifecycle is called. Each event is logged
 * through QuateRexManager.logger, and onDestroy also drops the activity reference.
 */
package org.nordaren.quaterex.base

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.quaterex.AdCallback
import app.quaterex.QuateRexManager
import java.lang.ref.WeakReference

@Suppress("LeakingThis")
abstract class BaseAd(
    activity: ComponentActivity,
    adCallback: AdCallback?
) : Ad, DefaultLifecycleObserver {

    var adCallback: AdCallback? = adCallback
    /**
     * Weak, so the ad does not keep the activity alive; activity returns null once it is collected
     * or onDestroy clears it.
     */
    private val activityRef: WeakReference<ComponentActivity> = WeakReference(activity)

    var ready = false

    protected val activity: ComponentActivity?
        get() = activityRef.get()
    /**
     * Bound to the main looper, so any work posted here runs on the UI thread.
     */
    protected val handler = Handler(Looper.getMainLooper())

    protected var timeoutMillis: Long = 4000

    init {
        // Runs during base construction, so the callback receives this before any subclass fields
        // are set.
        adCallback?.attachAd(this)
    }

    fun getSimpleName(): String = javaClass.simpleName

    fun registerLifecycle() {
        // Does nothing once the activity is gone, and no lifecycle events will arrive.
        activity?.lifecycle?.addObserver(this)
    }

    fun unregisterLifecycle() {
        activity?.lifecycle?.removeObserver(this)
    }

    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
        QuateRexManager.logger.debug("${getSimpleName()} onCreate")
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        QuateRexManager.logger.debug("${getSimpleName()} onDestroy")
        activityRef.clear()
    }

    @CallSuper
    override fun onPause(owner: LifecycleOwner) {
        QuateRexManager.logger.debug("${getSimpleName()} onPause")
    }

    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
        QuateRexManager.logger.debug("${getSimpleName()} onResume")
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        QuateRexManager.logger.debug("${getSimpleName()} onStart")
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        QuateRexManager.logger.debug("${getSimpleName()} onStop")
    }
}
