/*
 * Wraps a Callable or Runnable as a job that a JobWorker runs through the FutureTask held in
 * future, whose body is call(). call advances the state to Running, runs the work, posts the
 * result callback to the subscribed handler and, in its finally block, posts the final callback
 * and marks the job Completed; registered listeners hear each state change. Cancelling goes
 * through cancel(), which asks the worker to drop the job and cancels the future; the overridden
 * FutureTask.cancel records State.Cancel only when that cancel took effect. subscribe and
 * finalCallback must be called before the job runs, because call reads the handlers at that
 * moment.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicLong;

public class JobTask<V> implements Job<V> {

    @SuppressWarnings("FieldCanBeLocal")
    public final String name;
    /**
     * Used as a concurrent set of listeners, and the Boolean value is always true.
     * ConcurrentHashMap rejects null keys, so every put is guarded by a null check.
     */
    public final Map<Listener, Boolean> listeners = new ConcurrentHashMap<>();

    /**
     * Runs call() when a worker executes it. getTask returns this same object, so worker execution
     * and cancellation share one FutureTask.
     */
    public final RunnableFuture<V> future = new FutureTask<V>(this) {
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancel = super.cancel(mayInterruptIfRunning);
            if (cancel) {
                setState(State.Cancel);
            }
            return cancel;
        }
    };
    public final boolean debug;
    public Runnable task;
    public Streams.Callback<V> callback;
    public Streams.Callback<V> finalCallback;
    public Handler handler;
    public Handler finalHandler;
    public Callable<V> callable;
    public V result;
    public final JobWorkers scheduler;
    public State state = State.Idle;
    public JobWorker worker;

    /**
     * Shared by all jobs, so names run job-1, job-2 and so on in creation order.
     */
    public static final AtomicLong idSequence = new AtomicLong();

    public JobTask(JobWorkers scheduler, Callable<V> callable, V defVal, Listener listener, boolean debug) {
        this.name = "job-" + idSequence.incrementAndGet();
        this.scheduler = scheduler;
        this.callable = callable;
        if (listener != null) {
            listeners.put(listener, true);
        }
        // defVal is what call returns when the job is skipped as cancelled, and what getResult
        // reports before the callable finishes.
        this.result = defVal;

        this.debug = debug;
    }

    public JobTask(JobWorkers scheduler, Callable<V> callable, V defVal, boolean debug) {
        this(scheduler, callable, defVal, null, debug);
    }

    /**
     * Runnable jobs never assign result, so their callbacks receive null.
     */
    public JobTask(JobWorkers scheduler, Runnable task, Listener listener, boolean debug) {
        this.name = "job-" + idSequence.incrementAndGet();
        this.scheduler = scheduler;
        this.task = task;
        if (listener != null) {
            listeners.put(listener, true);
        }

        this.debug = debug;
    }

    public JobTask(JobWorkers scheduler, Runnable task, boolean debug) {
        this(scheduler, task, null, debug);
    }

    /**
     * The Cancel check runs on the handler thread when the posted message is handled, not when it
     * is posted.
     */
    private void notifyCallback() {
        if (state == State.Cancel) {
            return;
        }
        if (null != callback) {
            callback.callback(result);
        }
    }

    /**
     * Runs whether or not the job was cancelled, with whatever result holds at that moment.
     */
    private void notifyFinalCallback() {
        if (null != finalCallback) {
            finalCallback.callback(result);
        }
    }

    /**
     * Moves only forward in the ordinal order of State. A request for the current state or an
     * earlier one is ignored and notifies no one. Listeners are called on the calling thread.
     */
    public final void setState(State state) {
        if (state.ordinal() > this.state.ordinal()) {
            this.state = state;
            for (Listener l : listeners.keySet()) {
                if (null != l) {
                    l.onState(this, state);
                }
            }
        }
    }

    @Override
    public Future<V> postTo(JobWorker.Type scene) {
        return postTo(scheduler.get(scene));
    }

    @Override
    public Future<V> postTo(JobWorker.Scene scene) {
        return postTo(scheduler.get(scene));
    }

    @Override
    public Future<V> postTo(JobWorker worker) {
        this.worker = worker;
        return worker.add(this);
    }

    @Override
    public Job<V> subscribe(Streams.Callback<V> callback) {
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
        return this;
    }

    @Override
    public Job<V> subscribe(Streams.Callback<V> callback, Looper looper) {
        this.callback = callback;
        if (null != looper) {
            this.handler = new Handler(looper);
        }
        return this;
    }

    @Override
    public Job<V> finalCallback(Streams.Callback<V> callback, Looper looper) {
        this.finalCallback = callback;
        if (finalCallback == null) {
            return this;
        }
        if (null == looper) {
            looper = Looper.getMainLooper();
        }
        this.finalHandler = new Handler(looper);
        return this;
    }

    @Override
    public V call() throws Exception {
        setState(State.Running);

        try {
            // This is reached as Cancel only when setState kept an earlier Cancel instead of
            // moving to Running. The work is then skipped and the preset result returned, while
            // the finally block still runs.
            if (state == State.Cancel) {
                return result;
            }
            if (null != callable) {
                result = callable.call();
            } else if (task != null) {
                task.run();
            }

            // No handler means subscribe was never called, or was called only with a null looper,
            // so no result callback is delivered.
            if (handler != null) {
                handler.post(this::notifyCallback);
            }
            return result;
        } finally {
            if (finalHandler != null) {
                finalHandler.post(this::notifyFinalCallback);
            }
            setState(State.Completed);
        }
    }

    @Override
    public void cancel() {
        // worker is assigned only by postTo, so a job that was never posted just cancels its
        // future.
        if (null != worker) {
            worker.cancel(this);
        }
        // Passing false means a job that is already running is not interrupted.
        future.cancel(false);
    }

    @Override
    public Future<V> getFuture() {
        return future;
    }

    @Override
    public V getResult() {
        return result;
    }

    /**
     * Returns the FutureTask rather than the raw task, so running it updates the Future and
     * honours cancel.
     */
    @Override
    public Runnable getTask() {
        return future;
    }

    @Override
    public boolean isCanceled() {
        return state == State.Cancel;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public void setListener(Listener listener) {
        if (listener != null) {
            listeners.put(listener, true);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
