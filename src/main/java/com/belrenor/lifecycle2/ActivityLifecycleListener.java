/*
 * Receives Android activity lifecycle callbacks and forwards each one to the static dispatch
 * methods of the LifecycleTracker it holds, which pass them on to registered callbacks. Started
 * and stopped events also keep the tracker's count of started activities. The first start after a
 * spell in the background queues a foreground report. Each stop reschedules a delayed
 * StopCheckTask, which decides whether the app has gone to the background. Android delivers these
 * callbacks on the main thread, and the tracker's handler posts the check on the main looper, so
 * the tracker fields are read and written from that one thread.
 */
package com.belrenor.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.belrenor.config.FeatureFlags;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.tracking.ReportTask;
import com.belrenor.tracking.SessionReporter;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * StopCheckTask reads the shared tracker through this field.
     */
    public final LifecycleTracker tracker;

    public ActivityLifecycleListener(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LifecycleTracker.dispatchCreated(tracker, activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleTracker.dispatchDestroyed(tracker, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleTracker.dispatchPaused(tracker, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The reference is stored before dispatch so callbacks can read the newly resumed activity
        // from the tracker. It is weak so the tracker does not keep a finished activity alive.
        tracker.currentActivity = new WeakReference<>(activity);
        LifecycleTracker.dispatchResumed(tracker, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        tracker.dispatchSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.activeCount++;
        // The count reaches 1 only when no other activity is started. When one activity opens
        // another, the new one starts before the old one stops, so the count goes 1, 2, 1 and no
        // report fires.
        if (tracker.activeCount == 1) {
            // launchPending is true at construction and is set again only by StopCheckTask, so
            // each return to the foreground reports once.
            if (tracker.launchPending) {
                tracker.launchPending = false;
                // the app came back to the foreground
                Context context = activity != null
                        ? activity.getApplicationContext()
                        : activity;

                SessionReporter sender = SessionReporter.getInstance();
                TaskExecutor.getInstance().execute(new ReportTask(sender, context, true));

                FeatureFlags.getInstance().inForeground = true;
            }
        }
        // Any start clears the flag set in onActivityStopped, so an old rotation cannot hold off a
        // later background check.
        tracker.changingConfigs = false;

        LifecycleTracker.dispatchStarted(tracker, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        tracker.activeCount--;
        // StopCheckTask reads this 500 ms later to tell a configuration change, where the activity
        // is stopped and recreated, apart from the user leaving the app.
        tracker.changingConfigs = activity.isChangingConfigurations();

        try {
            if (tracker.stopCheck != null) {
                // Cancelling the earlier check means only the latest stop's check runs. For
                // example, two stops within 500 ms produce one check.
                tracker.handler.removeCallbacks(tracker.stopCheck);
            }

            // Falls back to the context captured at registration when the activity returns none.
            Context context = activity.getApplicationContext() != null
                    ? activity.getApplicationContext()
                    : tracker.appContext;

            tracker.stopCheck = new StopCheckTask(this, context);
            // The delay gives the next activity time to start and raise activeCount before the
            // check reads it.
            tracker.handler.postDelayed(tracker.stopCheck, 500L);

        } catch (Throwable ignored) {
        }

        LifecycleTracker.dispatchStopped(tracker, activity);
    }

}
