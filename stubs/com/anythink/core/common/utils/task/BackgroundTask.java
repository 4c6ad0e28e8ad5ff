// Stand-in for the AnyThink (Taku) SDK's BackgroundTask (not served): a runnable tagged with its task type.
package com.anythink.core.common.utils.task;

public class BackgroundTask implements Runnable {
    public final TaskType type;
    private final Runnable work;

    public BackgroundTask(TaskType type, Runnable work) {
        this.type = type;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
