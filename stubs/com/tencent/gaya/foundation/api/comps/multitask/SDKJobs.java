// Stand-in for the Tencent map SDK's gaya SDKJobs (not served): the component that makes the SDK's jobs and hands out
// the workers that run them.
package com.tencent.gaya.foundation.api.comps.multitask;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

import java.util.concurrent.Callable;

@SDKComp
public interface SDKJobs extends Component {
    Job<?> newJob(Runnable r);

    Job<?> newJob(Runnable r, Job.Listener listener);

    <V> Job<V> newJob(Callable<V> c);

    <V> Job<V> newJob(Callable<V> c, Job.Listener listener);

    <V> Job<V> newJob(Callable<V> c, V result);

    <V> Job<V> newJob(Callable<V> c, V result, Job.Listener listener);

    JobWorker get(JobWorker.Scene scene);

    JobWorker get(JobWorker.Type type);
}
