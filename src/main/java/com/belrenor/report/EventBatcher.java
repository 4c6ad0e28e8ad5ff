/*
 * Collects events into a pending list and passes them to the subclass's dispatch in batches, using
 * a low-priority handler thread for timed flushes. The constructor reuses the handler that
 * ExecutorManager holds for the thread name, or creates and registers one. add chooses how to
 * flush: crash events flush the whole queue at once. The first event of a window either schedules
 * flushTask after the configured delay or flushes immediately. Later events flush only a full
 * batch. flush ends the window once pending is empty, which lets the next event schedule again.
 */
package com.belrenor.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.belrenor.cache.ConfigManager;
import com.belrenor.config.FeatureFlags;
import com.belrenor.executor.ExecutorManager;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.model.Event;
import com.belrenor.remote.RemoteConfig;
import com.belrenor.util.StackTraceUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * EventBatcher
 * 事件批处理器
 */
public abstract class EventBatcher {
    /**
     * Null when creating the handler thread failed; without a handler, add never schedules a timed
     * flush.
     */
    public final Handler handler;
    /**
     * Read and changed only inside the synchronized add and flush.
     */
    public final ArrayList pending = new ArrayList<>();
    /**
     * Set by the first event of a window and cleared by flush once pending is empty, so at most
     * one delayed flush is scheduled per window.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    public final FlushTask flushTask = new FlushTask(this);

    public EventBatcher(Context context) {
        context.getApplicationContext();
        int executorId = 9;
        FeatureFlags.getInstance().ensureInitialized();
        ExecutorManager executorManager = TaskExecutor.getInstance().executorManager;
        String threadName = ExecutorManager.threadNameFor(executorId);
        Handler handler = null;
        // Locking the manager stops two constructors from both creating a thread for the same
        // name; the second one finds the handler in handlerMap and reuses it.
        synchronized (executorManager) {
            Handler existing = (Handler) executorManager.handlerMap.get(threadName);
            if (existing == null) {
                try {
                    HandlerThread thread = new HandlerThread(threadName);
                    // Priority 1 is Thread.MIN_PRIORITY.
                    thread.setPriority(1);
                    thread.start();
                    Thread.currentThread().getId();
                    Thread.currentThread().getName();
                    handler = new Handler(thread.getLooper());
                    executorManager.handlerMap.put(threadName, handler);
                } catch (Throwable th) {
                    th.getMessage();
                    // After reporting the error, the handler stays null and construction still
                    // completes.
                    ResourceProtocol.reportError("create handler thread error", th.getMessage() + ", " + StackTraceUtil.format(th.getStackTrace()), FeatureFlags.getInstance().getAppId(), "");
                }
            } else {
                handler = existing;
            }
        }
        this.handler = handler;
    }

    public final synchronized void add(Event event, boolean isCrash) {
        boolean shouldFlush;
        FeatureFlags flags = FeatureFlags.getInstance();
        // Until the flags are initialized, events only queue, crash events included; they go out
        // with a later flush.
        if (!flags.initialized) {
            this.pending.add(event);
            return;
        }
        if (isCrash) {
            this.pending.add(event);
            // Passing true sends everything queued, not just this event.
            flush(true);
        } else {
            RemoteConfig config = ConfigManager.getInstance().getConfig();
            if (this.scheduled.compareAndSet(false, true)) {
                // 首个事件：配置了延迟则定时刷新，否则立即全部发送
                shouldFlush = true;
                // With no delay configured or no handler, shouldFlush stays true, so flush(true)
                // sends the whole queue right away.
                if (config.batchDelayMs > 0 && this.handler != null) {
                    shouldFlush = false;
                    // Removing first means only one flushTask is ever waiting on the handler.
                    this.handler.removeCallbacks(this.flushTask);
                    this.handler.postDelayed(this.flushTask, config.batchDelayMs);
                }
            } else {
                shouldFlush = false;
            }
            this.pending.add(event);
            // Passing false dispatches only when pending has reached batchSize.
            flush(shouldFlush);
        }
    }

    /**
     * Receives a new list each time, never pending itself.
     */
    public abstract void dispatch(ArrayList arrayList);

    public final synchronized void flush(boolean delayed) {
        if (delayed) {
            // Copying lets pending be cleared after dispatch and keeps the subclass from seeing
            // later changes.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(this.pending);
            if (arrayList.size() > 0) {
                dispatch(arrayList);
            }
            this.pending.clear();
        } else {
            RemoteConfig config = ConfigManager.getInstance().getConfig();
            ArrayList arrayList2 = new ArrayList();
            if (this.pending.size() >= config.batchSize) {
                // Takes the first batchSize events, last index first. Example: batchSize 10 with
                // 12 pending removes indexes 9 to 0, dispatches them with the old index 9 first,
                // and leaves 2 pending. With batchSize 0 nothing is taken.
                for (int i = config.batchSize - 1; i >= 0; i--) {
                    arrayList2.add(this.pending.get(i));
                    this.pending.remove(i);
                }
                if (arrayList2.size() > 0) {
                    dispatch(arrayList2);
                }
            }
        }
        // Once drained, the waiting timer is cancelled and the window is reset; when the handler
        // is null, scheduled is not reset here.
        if (this.pending.isEmpty() && this.handler != null) {
            this.handler.removeCallbacks(this.flushTask);
            this.scheduled.set(false);
        }
    }
}
