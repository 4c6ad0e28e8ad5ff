/*
 * Poster that runs enqueued tasks one after another, with at most one executor job active at a
 * time. The running flag is set under the object's lock, so enqueue starts a drain job only when
 * none is active. run keeps polling the shared queue until it finds it empty.
 */
package poster;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

public final class BackgroundPoster implements Runnable, Poster {
    public final ExecutorService executor;
    public final Queue<Runnable> queue;
    public volatile boolean running;

    public BackgroundPoster(@NonNull ExecutorService executor) {
        this.executor = executor;
        queue = new ConcurrentLinkedQueue<>();
    }

    @Override
    public void enqueue(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable, "runnable is null, cannot be enqueued");
        synchronized (this) {
            queue.add(runnable);
            // Only the first task after the queue drains starts a job; later tasks are picked up
            // by the loop that is already running.
            if (!running) {
                running = true;
                executor.execute(this);
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this) {
            queue.clear();
        }
    }

    @Override
    public void run() {
        boolean drained = false;
        try {
            while (true) {
                Runnable runnable = queue.poll();
                if (runnable == null) {
                    // Rechecks under the lock that enqueue uses. A task added after the first
                    // empty poll is therefore either taken here or, once running is false, starts
                    // a new job, so no task is left unprocessed.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        runnable = queue.poll();
                        if (runnable == null) {
                            running = false;
                            drained = true;
                            return;
                        }
                    }
                }

                runnable.run();
            }
        } finally {
            // When a task throws, the flag is reset here so the next enqueue can start a fresh
            // job. A normal exit has already cleared it under the lock.
            if (!drained) {
                running = false;
            }
        }
    }
}
