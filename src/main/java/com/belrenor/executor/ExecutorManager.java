/*
 * Owns lazily created thread pools and named looper threads, and sends each NamedTask to one of
 * them by an integer type code after setting the task's thread name. Each pool is built on first
 * use with double-checked locking. The CPU, fixed and background pools pass rejected tasks to the
 * cached pool through RejectionForwarder. Handler threads are cached by name, so tasks routed
 * there under the same name share one looper and run in the order they were posted.
 */
package com.belrenor.executor;

import android.os.Handler;
import android.os.HandlerThread;

import com.belrenor.config.FeatureFlags;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.report.ReportSender;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorManager {
    /**
     * Single worker for type 17, built by getBackgroundExecutor.
     */
    public volatile ThreadPoolExecutor backgroundPool;
    public volatile ThreadPoolExecutor cachedPool;
    public volatile ThreadPoolExecutor cpuPool;
    public volatile ThreadPoolExecutor fixedPool;
    /**
     * Single worker for types 1 and 5, so their tasks run one at a time in the order submitted;
     * the worker exits after 60 s idle.
     */
    public volatile ThreadPoolExecutor serialPool;
    /**
     * Single worker for type 16, created inline in dispatch; it has no rejection handler.
     */
    public volatile ThreadPoolExecutor priorityPool;
    public volatile ScheduledThreadPoolExecutor scheduledPool;
    public volatile ThreadPoolExecutor unusedPool;
    /**
     * Maps a thread name to the Handler of that name's HandlerThread; getHandler reads and writes
     * it while holding this.
     */
    public final ConcurrentHashMap handlerMap = new ConcurrentHashMap();

    /**
     * Returns the Handler for a looper thread called threadName, creating and starting the thread
     * on the first request and reusing it later. If creation fails it sends a report with the
     * message and the formatted stack trace, then returns null.
     */
    public final Handler getHandler(String threadName) {
        FeatureFlags.getInstance();
        Handler handler;
        synchronized (this) {
            handler = (Handler) handlerMap.get(threadName);
            if (handler == null) {
                try {
                    HandlerThread handlerThread = new HandlerThread(threadName);
                    // Priority 1 is Thread.MIN_PRIORITY, the lowest Java thread priority.
                    handlerThread.setPriority(1);
                    handlerThread.start();
                    Thread.currentThread().getId();
                    Thread.currentThread().getName();
                    // getLooper blocks until the started thread has prepared its looper, so the
                    // Handler is bound to the new thread.
                    handler = new Handler(handlerThread.getLooper());
                    handlerMap.put(threadName, handler);
                } catch (Throwable th2) {
                    th2.getMessage();
                    ReportSender.send("", th2.getMessage() + "" + ResourceLookup.formatStackTrace(th2.getStackTrace()), FeatureFlags.getInstance().getReportInfo(), "");
                }
            }
        }
        return handler;
    }

    /**
     * Routes by type: 1 and 5 to serial, 3 and 8 to a handler thread, 4 to fixed, 7 and 13 to CPU,
     * 16 to priority, 17 to background, and anything else (such as 2 or 0) to cached. For example,
     * type 8 takes its name from threadNameFor(8) and is posted to the looper thread with that
     * name.
     */
    public final void dispatch(NamedTask namedTask, int i) {
        // The name is set before queuing so that NamedTask.run can apply it on whichever thread
        // runs the task.
        namedTask.threadName = threadNameFor(i);
        // types 1 and 5 go to the serial pool
        if (i != 1 && i != 5) {
            if (i != 13) {
                if (i != 3) {
                    if (i == 4) {
                        ((ThreadPoolExecutor) getFixedExecutor()).execute(namedTask);
                        return;
                    } else if (i == 7) {
                        ((ThreadPoolExecutor) getCpuExecutor()).execute(namedTask);
                        return;
                    } else if (i != 8) {
                        if (i != 16) {
                            if (i != 17) {
                                ((ThreadPoolExecutor) getCachedExecutor()).execute(namedTask);
                                return;
                            } else {
                                ((ThreadPoolExecutor) getBackgroundExecutor()).execute(namedTask);
                                return;
                            }
                        } else if (priorityPool == null) {
                            synchronized (ExecutorManager.class) {
                                if (priorityPool == null) {
                                    // One thread at most with an unbounded queue, so type-16 tasks
                                    // run one at a time; the worker exits after 30 s idle.
                                    priorityPool = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory());
                                }
                            }
                        }
                        priorityPool.execute(namedTask);
                        return;
                    }
                }
                Handler handler = getHandler(namedTask.threadName);
                // If the looper thread could not be created, the task is dropped without running.
                if (handler != null) {
                    handler.post(namedTask);
                    return;
                }
                return;
            }
            ((ThreadPoolExecutor) getCpuExecutor()).execute(namedTask);
            return;
        }
        if (serialPool == null) {
            synchronized (ExecutorManager.class) {
                if (serialPool == null) {
                    serialPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory());
                }
            }
        }
        serialPool.execute(namedTask);
    }

    /**
     * Builds a thread name from a prefix and suffix chosen per type. Types outside 1 to 18 fall to
     * the default branch, whose suffix is built from the type number.
     */
    public static String threadNameFor(int type) {
        String prefix = "";
        String suffix = "";
        switch (type) {
            case 1:
                prefix = "";
                suffix = "";
                break;
            case 2:
                prefix = "";
                suffix = "";
                break;
            case 3:
                prefix = "";
                suffix = "";
                break;
            case 4:
                prefix = "";
                suffix = "";
                break;
            case 5:
                prefix = "";
                suffix = "";
                break;
            case 6:
                prefix = "";
                suffix = "";
                break;
            case 7:
                prefix = "";
                suffix = "";
                break;
            case 8:
                prefix = "";
                suffix = "";
                break;
            case 9:
                prefix = "";
                suffix = "";
                break;
            case 10:
                prefix = "";
                suffix = "";
                break;
            case 11:
                prefix = "";
                suffix = "";
                break;
            case 12:
                prefix = "";
                suffix = "";
                break;
            case 13:
                prefix = "";
                suffix = "";
                break;
            case 14:
                prefix = "";
                suffix = "";
                break;
            case 15:
                prefix = "";
                suffix = "";
                break;
            case 16:
                prefix = "";
                suffix = "";
                break;
            case 17:
                prefix = "";
                suffix = "";
                break;
            case 18:
                prefix = "";
                suffix = "";
                break;
            default:
                prefix = "";
                suffix = "" + type;
                break;
        }
        return prefix + suffix;
    }

    public final ExecutorService getBackgroundExecutor() {
        if (backgroundPool == null) {
            // Double-checked creation: the volatile read skips locking once the pool exists, and
            // the lock on ExecutorManager.class, shared by every instance and every pool getter,
            // ensures only one pool is built for the field.
            synchronized (ExecutorManager.class) {
                if (backgroundPool == null) {
                    // One worker with an unbounded queue, so type-17 tasks run one after another
                    // in the order submitted.
                    backgroundPool = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(), new RejectionForwarder(this));
                }
            }
        }
        return backgroundPool;
    }

    public final ExecutorService getFixedExecutor() {
        if (fixedPool == null) {
            synchronized (ExecutorManager.class) {
                if (fixedPool == null) {
                    // Five threads and an unbounded queue: extra tasks wait in the queue instead
                    // of being rejected.
                    fixedPool = new ThreadPoolExecutor(5, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(), new RejectionForwarder(this));
                }
            }
        }
        return fixedPool;
    }

    public final ExecutorService getCpuExecutor() {
        if (cpuPool == null) {
            synchronized (ExecutorManager.class) {
                if (cpuPool == null) {
                    // For example, with 4 processors there are 5 core threads; after that up to
                    // 100 tasks queue, then threads grow to 8, and any further tasks are rejected
                    // and go to the cached pool.
                    int availableProcessors = Runtime.getRuntime().availableProcessors();
                    int i = availableProcessors + 1;
                    int i2 = availableProcessors * 2;
                    cpuPool = new ThreadPoolExecutor(i, i2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(100), new NamedThreadFactory(), new RejectionForwarder(this));
                }
            }
        }
        return cpuPool;
    }

    public final ExecutorService getCachedExecutor() {
        if (cachedPool == null) {
            synchronized (ExecutorManager.class) {
                if (cachedPool == null) {
                    // A SynchronousQueue holds no tasks, so each task goes to an idle thread or a
                    // new one; idle threads end after 30 s. There is no rejection handler, and the
                    // thread cap is Integer.MAX_VALUE.
                    cachedPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory());
                }
            }
        }
        return cachedPool;
    }
}
