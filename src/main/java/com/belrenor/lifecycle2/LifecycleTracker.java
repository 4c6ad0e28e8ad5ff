/*
 * Holds the state behind foreground and background detection and relays activity lifecycle events
 * to a list of extra callbacks. registerActivityLifecycle attaches an ActivityLifecycleListener to
 * the Application. That listener then writes activeCount, launchPending, changingConfigs,
 * stopCheck and currentActivity, and calls the static dispatch methods here. Each dispatch method
 * walks callbacks while holding that list's lock, skipping null entries, and then walks a snapshot
 * of listenerRefs. Exceptions are printed and never reach the caller. One shared instance is
 * reached through getInstance.
 */
package com.belrenor.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LifecycleTracker {

    /**
     * Bound to the main looper, so stop checks posted through it run on the thread that delivers
     * lifecycle callbacks.
     */
    public final Handler handler;
    /**
     * Set once the listener has been attached, so later calls to registerActivityLifecycle do
     * nothing.
     */
    public volatile boolean registered;
    /**
     * Application context captured at registration. It is the fallback context for stop checks.
     */
    public Context appContext;
    /**
     * Number of activities that are started and not yet stopped. Zero means no activity is
     * visible.
     */
    public int activeCount;
    /**
     * True while the app waits to come back to the foreground. It starts true so the very first
     * start is reported as entering the foreground.
     */
    public boolean launchPending;
    public boolean changingConfigs;
    /**
     * The delayed check posted by the latest stop, kept so the next stop can cancel it.
     */
    public Runnable stopCheck;

    /**
     * Untyped list whose entries are cast to ActivityLifecycleCallbacks. Every dispatch method
     * synchronizes on this list while iterating it.
     */
    public final ArrayList callbacks;
    /**
     * Holds WeakReference entries. The dispatch methods copy the set before iterating it.
     */
    public final HashSet listenerRefs;
    /**
     * Weak reference to the most recently resumed activity, written by the listener.
     */
    public volatile WeakReference currentActivity;

    public LifecycleTracker() {
        handler = new Handler(Looper.getMainLooper());
        activeCount = 0;
        launchPending = true;
        changingConfigs = false;
        callbacks = new ArrayList();
        listenerRefs = new HashSet();
    }

    public void registerActivityLifecycle(Application application) {
        try {
            // Registration happens once per tracker. A null application still marks the tracker
            // registered without attaching anything, so a later call with a real application is
            // ignored.
            if (!registered) {
                if (application != null) {
                    appContext = application.getApplicationContext();
                }

                if (application != null) {
                    application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
                }

                registered = true;
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * volatile so double-checked locking publishes a fully built tracker to other threads.
     */
    public static volatile LifecycleTracker instance;

    public static LifecycleTracker getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating a tracker.
        if (instance == null) {
            synchronized (LifecycleTracker.class) {
                if (instance == null) {
                    instance = new LifecycleTracker();
                }
            }
        }

        return instance;
    }

    public void dispatchSaveInstanceState(Activity activity, Bundle bundle) {
        try {
            // Callbacks run while the list lock is held, so another thread cannot change the list
            // mid-loop.
            synchronized (callbacks) {
                if (!callbacks.isEmpty()) {
                    Iterator callbackIterator = callbacks.iterator();

                    while (callbackIterator.hasNext()) {
                        ActivityLifecycleCallbacks callback = (ActivityLifecycleCallbacks) callbackIterator.next();
                        if (callback != null) {
                            callback.onActivitySaveInstanceState(activity, bundle);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A throwing callback ends the loop, and the remaining callbacks are skipped for this
            // event. The trace is printed and the method returns normally.
            e.printStackTrace();
        }
    }

    public static void dispatchStopped(LifecycleTracker tracker, Activity activity) {
        try {
            synchronized (tracker.callbacks) {
                if (!tracker.callbacks.isEmpty()) {
                    Iterator callbackIterator = tracker.callbacks.iterator();

                    while (callbackIterator.hasNext()) {
                        ActivityLifecycleCallbacks callback = (ActivityLifecycleCallbacks) callbackIterator.next();
                        if (callback != null) {
                            callback.onActivityStopped(activity);
                        }
                    }
                }
            }

            // Iterating a CopyOnWriteArraySet copy lets listenerRefs change during the loop
            // without breaking iteration.
            Iterator iterator = (new CopyOnWriteArraySet(tracker.listenerRefs)).iterator();

            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                // References whose target has been collected are skipped.
                if (reference.get() != null) {
                    // no live listener here has a usable type, so the cast always fails
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-stage pattern as dispatchStopped, forwarding onActivityDestroyed.
     */
    public static void dispatchDestroyed(LifecycleTracker tracker, Activity activity) {
        try {
            synchronized (tracker.callbacks) {
                if (!tracker.callbacks.isEmpty()) {
                    Iterator callbackIterator = tracker.callbacks.iterator();

                    while (callbackIterator.hasNext()) {
                        ActivityLifecycleCallbacks callback = (ActivityLifecycleCallbacks) callbackIterator.next();
                        if (callback != null) {
                            callback.onActivityDestroyed(activity);
                        }
                    }
                }
            }

            Iterator iterator = (new CopyOnWriteArraySet(tracker.listenerRefs)).iterator();

            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                if (reference.get() != null) {
                    // no live listener here has a usable type, so the cast always fails
                    throw new ClassCastException();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern, forwarding onActivityStarted. The listener calls it after updating the started
     * count.
     */
    public static void dispatchStarted(LifecycleTracker tracker, Activity activity) {
        try {
            synchronized (tracker.callbacks) {
                if (!tracker.callbacks.isEmpty()) {
                    Iterator callbackIterator = tracker.callbacks.iterator();

                    while (callbackIterator.hasNext()) {
                        ActivityLifecycleCallbacks callback = (ActivityLifecycleCallbacks) callbackIterator.next();
                        if (callback != null) {
                            callback.onActivityStarted(activity);
                        }
                    }
                }
            }

            Iterator iterator = (new CopyOnWriteArraySet(tracker.listenerRefs)).iterator();

            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                if (reference.get() != null) {
                    // no live listener here has a usable type, so the cast always fails
                    throw new ClassCastException();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern, forwarding onActivityResumed. The listener updates currentActivity before
     * calling it.
     */
    public static void dispatchResumed(LifecycleTracker tracker, Activity activity) {
        try {
            synchronized (tracker.callbacks) {
                if (!tracker.callbacks.isEmpty()) {
                    Iterator callbackIterator = tracker.callbacks.iterator();

                    while (callbackIterator.hasNext()) {
                        ActivityLifecycleCallbacks callback = (ActivityLifecycleCallbacks) callbackIterator.next();
                        if (callback != null) {
                            callback.onActivityResumed(activity);
                        }
                    }
                }
            }

            Iterator iterator = (new CopyOnWriteArraySet(tracker.listenerRefs)).iterator();

            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                if (reference.get() != null) {
                    // no live listener here has a usable type, so the cast always fails
                    throw new ClassCastException();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern, forwarding onActivityPaused.
     */
    public static void dispatchPaused(LifecycleTracker tracker, Activity activity) {
        try {
            synchronized (tracker.callbacks) {
                if (!tracker.callbacks.isEmpty()) {
                    Iterator callbackIterator = tracker.callbacks.iterator();

                    while (callbackIterator.hasNext()) {
                        ActivityLifecycleCallbacks callback = (ActivityLifecycleCallbacks) callbackIterator.next();
                        if (callback != null) {
                            callback.onActivityPaused(activity);
                        }
                    }
                }
            }

            Iterator iterator = (new CopyOnWriteArraySet(tracker.listenerRefs)).iterator();

            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                if (reference.get() != null) {
                    // no live listener here has a usable type, so the cast always fails
                    throw new ClassCastException();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern, forwarding onActivityCreated together with the saved state bundle, which may
     * be null on a first launch.
     */
    public static void dispatchCreated(LifecycleTracker tracker, Activity activity, Bundle savedInstanceState) {
        try {
            synchronized (tracker.callbacks) {
                if (!tracker.callbacks.isEmpty()) {
                    Iterator callbackIterator = tracker.callbacks.iterator();

                    while (callbackIterator.hasNext()) {
                        ActivityLifecycleCallbacks callback = (ActivityLifecycleCallbacks) callbackIterator.next();
                        if (callback != null) {
                            callback.onActivityCreated(activity, savedInstanceState);
                        }
                    }
                }
            }

            Iterator iterator = (new CopyOnWriteArraySet(tracker.listenerRefs)).iterator();

            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                if (reference.get() != null) {
                    // no live listener here has a usable type, so the cast always fails
                    throw new ClassCastException();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
