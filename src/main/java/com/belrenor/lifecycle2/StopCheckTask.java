/*
 * Runs 500 ms after an activity stops. When no activity is started and no configuration change is
 * under way, it marks the app as backgrounded. It sets launchPending so the next start reports the
 * foreground, queues a background report on the task executor, and clears the foreground flag.
 */
package com.belrenor.lifecycle2;

import android.content.Context;

import com.belrenor.config.FeatureFlags;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.tracking.ReportTask;
import com.belrenor.tracking.SessionReporter;

public final class StopCheckTask implements Runnable {

    public final ActivityLifecycleListener callbacks;
    public final Context context;

    public StopCheckTask(ActivityLifecycleListener callbacks, Context context) {
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    public void run() {
        LifecycleTracker tracker = callbacks.tracker;
        // The check proceeds only when activeCount is 0 and changingConfigs is false. During a
        // rotation changingConfigs is true, so no background report is sent.
        if (!(tracker.activeCount != 0 || tracker.changingConfigs)) {
            callbacks.tracker.launchPending = true;
            // the app went to the background
            SessionReporter sender = SessionReporter.getInstance();
            TaskExecutor.getInstance().execute(new ReportTask(sender, context, false));

            FeatureFlags.getInstance().inForeground = false;
        }
    }
}
