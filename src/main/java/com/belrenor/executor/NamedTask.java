/*
 * Runnable base that renames the running thread to threadName before it calls runTask;
 * ExecutorManager.dispatch sets that name for each task type.
 */
package com.belrenor.executor;

public abstract class NamedTask implements Runnable {
    public String threadName = "sdm_default_thread";

    public abstract void runTask();

    @Override
    public final void run() {
        Thread.currentThread().setName(this.threadName);
        runTask();
    }
}
