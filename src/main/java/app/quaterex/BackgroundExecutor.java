/*
 * Shared worker pool plus a main-thread handler, used to run tasks off the UI thread or on it.
 * Work goes to a fixed-size pool with a bounded queue. Anything that must touch the UI is posted
 * to the main looper.
 */
package app.quaterex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The pool has at least five threads and more on devices with more cores: with 4 cores it
     * holds 5 threads, with 8 cores it holds 8. Core and maximum size are equal, so the pool never
     * grows past this and extra tasks wait in the queue.
     */
    public static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    public static final int KEEP_ALIVE_SECONDS = 30;
    /**
     * Once 128 tasks are queued and every thread is busy, ThreadPoolExecutor's default policy
     * rejects further submissions by throwing RejectedExecutionException.
     */
    public static final int QUEUE_CAPACITY = 128;

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            POOL_SIZE,
            POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(QUEUE_CAPACITY)
    );

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // Runs the task inline when already on the main thread, so it does not wait behind queued
        // messages; otherwise the task is posted.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void executeThenPost(Runnable runnable) {
        // The pool thread only hands the runnable to the main handler, so the runnable itself
        // always runs on the main thread.
        executor.execute(()->{
           mainHandler.post(runnable);
        });
    }
}
