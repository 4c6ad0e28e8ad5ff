// Stand-in for the AnyThink (Taku) SDK's TaskScheduler (not served): runs background tasks one after another on a worker thread.
package com.anythink.core.common.utils.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void submit(BackgroundTask task) {
        executor.execute(task);
    }
}
