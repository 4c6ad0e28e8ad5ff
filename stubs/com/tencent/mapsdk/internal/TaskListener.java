// Stand-in for the Tencent map SDK's TaskListener (not served): stops listening to the job worker once its engine
// request's job has completed or was cancelled.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;

public class TaskListener implements JobWorker.Listener {
    private final NetworkTask<?> task;
    private final int reqid;

    public TaskListener(NetworkTask<?> task, int reqid) {
        this.task = task;
        this.reqid = reqid;
    }

    @Override
    public void onStateChange(JobWorker worker, Job<?> job, Job.State state) {
        if (job == task.job && (state == Job.State.Completed || state == Job.State.Cancel)) {
            worker.removeJobListener(this);
        }
    }
}
