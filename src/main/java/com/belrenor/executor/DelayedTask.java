/*
 * NamedTask that blocks its worker thread for delayMillis and then runs the wrapped task, so the
 * delay uses up a pool thread rather than a scheduler.
 */
package com.belrenor.executor;

public final class DelayedTask extends NamedTask {
    public final long delayMillis;
    public final Runnable task;

    public DelayedTask(long delayMillis, Runnable task) {
        this.delayMillis = delayMillis;
        this.task = task;
    }

    @Override
    public final void runTask() {
        long delayMillis2 = this.delayMillis;
        // A zero or negative delay runs the task at once; an interrupt cuts the sleep short, and
        // the task still runs.
        if (delayMillis2 > 0) {
            try {
                Thread.sleep(delayMillis2);
            } catch (InterruptedException e) {
            }
        }
        this.task.run();
    }
}
