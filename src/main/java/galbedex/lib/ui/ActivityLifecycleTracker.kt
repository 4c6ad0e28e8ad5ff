/*
 * Detects when the whole app goes to the background and comes back, and posts a string event on
 * the default EventBus for each change. A stop that leaves the app records the time. The next
 * resume compares that gap with five minutes to decide whether to request a splash ad before
 * announcing the return.
 */
package galbedex.lib.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

import lifecycle.ActivityStackHolder

import galbedex.lib.MKMP

import org.greenrobot.eventbus.EventBus

class ActivityLifecycleTracker(
    private val app: MKMP
) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Starts true, so the first resume after launch posts nothing.
     */
    private var inForeground = true
    private var lastBackgroundTime = 0L
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
//        等于true时表示app没有进入后台，false表示app进入了后台
        if (!inForeground) {
            if (app.canShowAd()) {
//                超过5分钟
                if (System.currentTimeMillis() - lastBackgroundTime > 5L * 60 * 1000) {
                    EventBus.getDefault().post("galbedex.lib.ACTION_ON_SHOW_SPLASH_AD")
                }
            }

            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_ENTER_FOREGROUND")
        }
        lastBackgroundTime = System.currentTimeMillis()
        inForeground = true

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop counts as leaving the app only when ActivityStackHolder.ForegroundMonitor reports
        // isForeground false.
        if (!ActivityStackHolder.ForegroundMonitor.getInstance().isForeground) {
            inForeground = false
            lastBackgroundTime = System.currentTimeMillis()
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
