// Stand-in for the Tencent map SDK's gaya JobWorker (not served): runs jobs on one kind of thread and tells its
// listeners how they go.
package com.tencent.gaya.foundation.api.comps.multitask.job;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public interface JobWorker {

    /** Where a worker runs: on worker threads or on the main thread. */
    enum Scene {
        Work, UserUI
    }

    /** The kind of thread pool a worker runs on. */
    enum Type {
        Single, Scheduled, Concurrent, HighlyConcurrent
    }

    interface Listener {
        void onStateChange(JobWorker worker, Job<?> job, Job.State state);
    }

    <T> Future<T> add(Job<T> job);

    void addJobListener(Listener listener);

    void removeJobListener(Listener listener);

    ExecutorService getService();

    void cancel(Job<?> job);
}
