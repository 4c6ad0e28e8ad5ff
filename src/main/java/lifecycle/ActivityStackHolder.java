package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created, and whether the app is in the foreground.
 * Registered once on the Application ({@link #register}).
 */
public class ActivityStackHolder implements Application.ActivityLifecycleCallbacks {
    public static final ActivityStackHolder instance = new ActivityStackHolder();

    private final List<Activity> activities = new ArrayList<>();
    private Application application;
    private Activity foregroundActivity;
    private int startedCount;

    public static ActivityStackHolder getInstance() {
        return instance;
    }

    public static void register(Application application) {
        if (instance.application == application) return;
        instance.application = application;
        application.registerActivityLifecycleCallbacks(instance);
    }

    public Context getContext() {
        return application;
    }

    public Activity getForegroundActivity() {
        return foregroundActivity;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getActivity(String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getName().equals(className)) return activities.get(i);
        }
        return null;
    }

    /** Finishes the open screens of the class below the top one: a caller that has just opened one closes the older ones. */
    public void finishActivity(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != getTopActivity() && activity.getClass().getName().equals(className)) activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foregroundActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (foregroundActivity == activity) foregroundActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /** The foreground side of the same holder. */
    public static final class ForegroundMonitor {
        private ForegroundMonitor() {
        }

        public static ActivityStackHolder getInstance() {
            return instance;
        }
    }
}
