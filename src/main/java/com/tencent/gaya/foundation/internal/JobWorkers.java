/*
 * Creates the SDK's jobs and hands out one JobWorkerImpl per scene and executor type. The newJob
 * variants build a JobTask from a Runnable or Callable and pass it the SDK options' debug flag.
 * getWorker looks up the cached WorkerExecutor for a scene and type and replaces it when it is
 * missing or no longer available. On first use it creates the JobWorkerImpl for that executor and
 * installs the worker's canceller as the executor's reject handler. activeWorkers works as a set
 * of executors, while workers maps each executor to its JobWorker.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.internal.JobWorkerImpl.ExecutorWorker;
import com.tencent.gaya.foundation.internal.JobWorkerImpl.MainThreadWorker;
import com.tencent.gaya.foundation.internal.JobWorkerImpl.RejectHandler;
import com.tencent.gaya.foundation.internal.JobWorkerImpl.WorkerExecutor;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

@SDKCompRefer(interfaceCls = SDKJobs.class)
public class JobWorkers extends StatelessComponent implements SDKJobs {

    /**
     * Values are always true; only the key set is read.
     */
    public final Map<WorkerExecutor, Boolean> activeWorkers = new ConcurrentHashMap<>();

    public final Map<WorkerExecutor, JobWorker> workers = new ConcurrentHashMap<>();

    public final boolean isUnavailable(final WorkerExecutor e) {
        return e == null || !e.available();
    }

    @Override
    public Job<?> newJob(Runnable r) {
        return new JobTask<>(this, r, mSDKContext.getOptions().isDebug());
    }

    @Override
    public Job<?> newJob(Runnable r, Job.Listener listener) {
        return new JobTask<>(this, r, listener, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c) {
        return new JobTask<>(this, c, null, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c, Job.Listener listener) {
        return new JobTask<>(this, c, null, listener, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c, V result) {
        return new JobTask<>(this, c, result, null, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c, V result, Job.Listener listener) {
        return new JobTask<>(this, c, result, listener, mSDKContext.getOptions().isDebug());
    }

    /**
     * Work scenes get a JDK thread pool and UserUI scenes a main-thread poster; any other scene
     * gets null.
     */
    public final WorkerExecutor newWorkerExecutor(JobWorker.Scene scene, JobWorker.Type workerType) {
        if (scene == JobWorker.Scene.Work) {
            return new ExecutorWorker(workerType);
        } else if (scene == JobWorker.Scene.UserUI) {
            return new MainThreadWorker(workerType);
        }
        return null;
    }

    @Override
    public JobWorker get(JobWorker.Scene scene) {
        // Scene-only lookups use the Single type, so for Work this is the one-thread pool.
        return getWorker(scene, JobWorker.Type.Single);
    }

    @Override
    public JobWorker get(JobWorker.Type workerType) {
        return getWorker(JobWorker.Scene.Work, workerType);
    }

    /**
     * Synchronized so that two callers asking for the same scene and type cannot each create their
     * own executor and worker.
     */
    public final synchronized JobWorker getWorker(final JobWorker.Scene scene, final JobWorker.Type workerType) {
        WorkerExecutor workerExecutor = Streams.singleWhere(activeWorkers.keySet(), new Streams.FindFilter<WorkerExecutor>() {
            @Override
            public boolean find(WorkerExecutor e) {
                return e.getScene() == scene && e.getType() == workerType;
            }
        });
        if (isUnavailable(workerExecutor)) {
            // A dead executor is dropped from both maps, so its JobWorkerImpl and the jobs it
            // tracks are not handed out again.
            if (workerExecutor != null) {
                activeWorkers.remove(workerExecutor);
                workers.remove(workerExecutor);
            }
            workerExecutor = newWorkerExecutor(scene, workerType);
            activeWorkers.put(workerExecutor, true);
        }
        JobWorker worker = workers.get(workerExecutor);
        if (worker == null) {
            worker = new JobWorkerImpl(workerExecutor);
            // 设置拒绝策略
            RejectHandler handler = ((JobWorkerImpl) worker).getRejectHandler();
            if (handler != null) {
                workerExecutor.setRejectHandler(handler);
            }
            workers.put(workerExecutor, worker);
        }
        return worker;
    }

}
