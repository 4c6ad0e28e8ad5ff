/*
 * Runs a VideoMetaReader on a new two-thread pool and waits on the pool up to two seconds for its
 * notifyAll. It then stops the pool and finishes the host with code 4.
 */
package com.belrenor.preload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoPreloadTask implements Runnable {

    public final PreloadTask host;

    public VideoPreloadTask(PreloadTask key) {
        this.host = key;
    }

    @Override
    public final void run() {
        ExecutorService executor = Executors.newFixedThreadPool(2);
        executor.submit(new VideoMetaReader(this, executor));

        // Give the reader up to two seconds, then stop the pool.
        try {
            synchronized (executor) {
                executor.wait(2000);
            }
            executor.shutdownNow();
            // Code 4 is sent whether the reader finished, failed or ran past the wait.
            this.host.finishWith(4);
        } catch (Throwable e) {
            this.host.finishWith(4);
        }
    }
}
