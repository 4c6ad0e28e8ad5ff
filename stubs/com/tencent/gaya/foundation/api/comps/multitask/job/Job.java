// Stand-in for the Tencent map SDK's gaya Job (not served): a task that a job worker runs, with its state, result and
// callbacks.
package com.tencent.gaya.foundation.api.comps.multitask.job;

import android.os.Looper;

import com.tencent.gaya.framework.tools.Streams;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface Job<V> extends Callable<V> {

    /** A job's states, in the order it passes them; a cancelled job stays cancelled. */
    enum State {
        Idle, Start, Running, Completed, Cancel
    }

    /** Told each time a job moves to a later state. */
    interface Listener {
        <V> void onState(Job<V> job, State state);
    }

    Future<V> postTo(JobWorker.Type type);

    Future<V> postTo(JobWorker.Scene scene);

    Future<V> postTo(JobWorker worker);

    Job<V> subscribe(Streams.Callback<V> callback);

    Job<V> subscribe(Streams.Callback<V> callback, Looper looper);

    Job<V> finalCallback(Streams.Callback<V> callback, Looper looper);

    void cancel();

    Future<V> getFuture();

    V getResult();

    Runnable getTask();

    boolean isCanceled();

    boolean isDebug();

    void setListener(Listener listener);
}
