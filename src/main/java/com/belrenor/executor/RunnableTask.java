/*
 * NamedTask adapter that runs a plain Runnable under the thread name set by dispatch.
 */
package com.belrenor.executor;

public final class RunnableTask extends NamedTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void runTask() {
        this.runnable.run();
    }
}
