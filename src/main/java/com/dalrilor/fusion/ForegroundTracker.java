/*
 * Tracks whether the app is in the foreground by counting activities between start and stop, and
 * passes each lifecycle event on to the registered listeners. A stop that brings the count to zero
 * marks the app as backgrounded and records the time. A later resume while an activity is started
 * reports foreground, and reports the elapsed time to the duration listeners. When ActivityFilter
 * reports the activity's application context as filtered, these transitions are skipped, but
 * per-activity events are still forwarded. The tracker hands itself out as the
 * ActivityLifecycleCallbacks to register.
 */
package com.dalrilor.fusion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalrilor.fusion.asnp.adn.ad.widget.activity.ASNPLandingPageActivity;

import java.util.concurrent.CopyOnWriteArrayList;

class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ActivityCallbacksProvider {

    /**
     * Started activities minus stopped ones, clamped at zero so that a stop without a matching
     * start cannot make it negative.
     */
    private int activityCount = 0;
    /**
     * Wall-clock time of the last background transition. It stays 0 until the first one, so a
     * foreground report before any background gives a duration equal to the current epoch time in
     * milliseconds.
     */
    private long backgroundSince = 0L;

    /**
     * Copy-on-write lists let a listener add or remove itself inside a callback, because iteration
     * walks a snapshot. Adding the same listener twice gives two notifications, and one remove
     * drops only one copy.
     */
    private final CopyOnWriteArrayList<LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    private final CopyOnWriteArrayList<DurationListener> durationListeners = new CopyOnWriteArrayList<>();

    public ForegroundTracker() {
    }

    private void notifyBackground() {
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onBackground();
            }
        }
    }

    private void notifyResumed() {
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onForeground();
            }
        }
        if (!durationListeners.isEmpty()) {
            // Example: backgrounded at 10,000 ms and resumed at 15,500 ms reports 5,500. Each
            // qualifying resume measures from the same start time, since only a background
            // transition updates it.
            long duration = System.currentTimeMillis() - backgroundSince;
            for (DurationListener durationListener : durationListeners) {
                durationListener.onBackgroundDuration(duration);
            }
        }
    }

    private void notifyActivityStarted(Activity activity) {
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onActivityStarted(activity);
            }
        }
    }

    private void notifyActivityStopped(Activity activity) {
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onActivityStopped(activity);
            }
        }
    }

    @Override
    public Application.ActivityLifecycleCallbacks getCallbacks() {
        return this;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Landing-page activities get an extra creation event; no other creation is forwarded.
        if (activity instanceof ASNPLandingPageActivity) {
            notifyLandingPage((ASNPLandingPageActivity) activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        notifyPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The per-activity resume goes out first, whatever the filter says. The foreground report
        // then fires on every resume while an activity is started, not only the first one after a
        // background, for example when moving between two activities.
        notifyActivityResumed(activity);
        if (!isIgnored(activity) && activityCount > 0) {
            notifyResumed();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Android starts the next activity before it stops the previous one, so moving between
        // activities does not bring the count to zero.
        activityCount++;
        notifyActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount < 0) {
            activityCount = 0;
        }
        notifyActivityStopped(activity);
        // Only the transition to zero is recorded; when the filter reports filtered, no background
        // time is kept and no background event is sent.
        if (!isIgnored(activity) && activityCount == 0) {
            backgroundSince = System.currentTimeMillis();
            notifyBackground();
        }
    }

    private boolean isIgnored(Activity activity) {
        // Passes the application context to the filter, not the activity.
        return ActivityFilter.getInstance().isFiltered(activity.getApplicationContext());
    }

    private void notifyLandingPage(ASNPLandingPageActivity activity) {
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onLandingPageCreated(activity);
            }
        }
    }

    private void notifyPaused(Activity activity) {
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    @Override
    public void addDurationListener(DurationListener listener) {
        durationListeners.add(listener);
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    private void notifyActivityResumed(Activity activity) {
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void removeDurationListener(DurationListener listener) {
        durationListeners.remove(listener);
    }
}
