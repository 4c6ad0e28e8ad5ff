/*
 * Process-wide singleton that wraps callbacks in DelayedTask and routes them by type code through
 * one ExecutorManager, and also offers helpers that post to the main looper. Background
 * submissions go through dispatch, which swallows any throwable thrown while routing, so callers
 * never see routing failures. The main-thread helpers run the callback inline when the caller is
 * already on the main looper.
 */
package com.belrenor.executor;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    /**
     * volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * instance.
     */
    public static volatile TaskExecutor instance;
    public final ExecutorManager executorManager = new ExecutorManager();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public final void runDelayed(Runnable runnable, long j, int i) {
        // A null runnable is ignored and nothing is queued.
        if (runnable != null) {
            DelayedTask delayedTask = new DelayedTask(j, runnable);
            Long.valueOf(System.currentTimeMillis() / 1000).intValue();
            dispatch(delayedTask, i);
        }
    }

    public final void dispatch(NamedTask namedTask, int i) {
        try {
            this.executorManager.dispatch(namedTask, i);
        } catch (Throwable th) {
        }
    }

    public final void executeWithType(int i, Runnable runnable) {
        runDelayed(runnable, 0, i);
    }

    public final void postToMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
            return;
        }
        this.mainHandler.post(runnable);
    }

    public final void postToMainDelayed(long delayMillis, Runnable runnable) {
        // Runs inline only when the delay is zero or negative and the caller is on the main
        // thread. For example, a delay of 0 from a worker thread is posted, and a delay of 200
        // from the main thread is posted too.
        if (delayMillis > 0 || Looper.getMainLooper() != Looper.myLooper()) {
            this.mainHandler.postDelayed(runnable, delayMillis);
        } else {
            runnable.run();
        }
    }

    public final void runOnIoThread(Runnable runnable) {
        // Type 2 matches no specific branch in dispatch, so it runs on the cached pool.
        runDelayed(runnable, 0, 2);
    }

    public final void execute(Runnable runnable) {
        runOnIoThread(runnable);
    }

    public final void runOffMainThread(Runnable runnable) {
        if (isMainThread()) {
            // On the main thread the work moves to type 13, the CPU pool; elsewhere it runs inline
            // on the caller's thread.
            runDelayed(runnable, 0, 13);
            return;
        }
        runnable.run();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
