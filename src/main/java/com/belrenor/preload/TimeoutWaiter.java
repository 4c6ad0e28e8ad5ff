/*
 * Starts an ExecutorNotifier on a two-thread pool. It blocks up to five seconds waiting on the
 * pool object, then interrupts any work still running.
 */
package com.belrenor.preload;

import com.belrenor.admodel.AdItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TimeoutWaiter implements Runnable {

    public final AdItem adData;

    public TimeoutWaiter(AdItem adData) {
        this.adData = adData;
    }

    @Override
    public final void run() {
        ExecutorService executor = Executors.newFixedThreadPool(2);
        executor.submit(new ExecutorNotifier(this, executor));

        // Give the worker up to five seconds, then stop the pool.
        try {
            synchronized (executor) {
                // The wait ends early when notify or notifyAll is called on this same executor
                // object. Otherwise it lasts the full 5000 ms.
                executor.wait(5000);
            }
            executor.shutdownNow();
        } catch (Throwable e) {
        }
    }
}
