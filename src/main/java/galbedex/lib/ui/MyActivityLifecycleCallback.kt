/*
 * Turns activity lifecycle callbacks into app-wide foreground and background events posted as
 * plain strings on the default EventBus. onActivityStopped marks the app as backgrounded and
 * stamps the time when ActivityStackHolder reports no foreground activity. The next
 * onActivityResumed reads that flag and stamp to decide which events to post, then resets both.
 * Subscribers must match these events by String type.
 */
package galbedex.lib.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

import lifecycle.ActivityStackHolder

import galbedex.lib.MKMP

import org.greenrobot.eventbus.EventBus

class MyActivityLifecycleCallback(private val mkmp: MKMP): Application.ActivityLifecycleCallbacks {
    /**
     * Moment the app was last seen leaving the foreground, in epoch milliseconds. It is read only
     * on a resume that follows a counted stop.
     */
    private var leftForegroundTime: Long = 0
    /**
     * Starts true, so the first resume after launch posts no events.
     */
    private var isLateStateForeground = true

    override fun onActivityResumed(activity: Activity) {
        // Example: leaving at t and resuming at t plus 6 minutes gives 360000 ms, which is more
        // than 300000, so the splash event is posted before the foreground event.
        if (!isLateStateForeground) {
            // 退到后台停留时间超过5分钟，发送触发显示开屏广告的消息
            if (mkmp.canShowAd() && System.currentTimeMillis() - leftForegroundTime > 5 * 60 * 1000) {
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_SHOW_SPLASH_AD")
            }
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_ENTER_FOREGROUND")
        }
        // Reset on every resume so the next background period is measured from a fresh stamp.
        leftForegroundTime = System.currentTimeMillis()
        isLateStateForeground = true
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop counts as leaving the foreground only when ActivityStackHolder.getInstance().isForeground() is false.
        if (!ActivityStackHolder.getInstance().isForeground()) {
            isLateStateForeground = false
            leftForegroundTime = System.currentTimeMillis()
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND")
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
