/*
 * Rejection handler for the CPU, fixed and background pools: it resubmits any task they reject to
 * the manager's cached pool, which creates a thread whenever no idle one is free.
 */
package com.belrenor.executor;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectionForwarder implements RejectedExecutionHandler {
    public final ExecutorManager dispatcher;

    public RejectionForwarder(final ExecutorManager dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
        Objects.toString(executor);
        dispatcher.getCachedExecutor().execute(r);
    }
}
