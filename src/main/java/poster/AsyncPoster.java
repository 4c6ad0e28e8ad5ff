/*
 * Poster that turns each enqueued task into its own executor job. Every enqueue adds to the shared
 * queue and schedules run once. Each run polls exactly one task, so tasks can run concurrently and
 * may not finish in the order they were added.
 */
package poster;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

public final class AsyncPoster implements Runnable, Poster {
    public final ExecutorService executor;
    public final Queue<Runnable> queue;

    public AsyncPoster(@NonNull ExecutorService executor) {
        this.executor = executor;
        queue = new ConcurrentLinkedQueue<>();
    }

    @Override
    public void enqueue(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable, "runnable is null, cannot be enqueued");
        queue.add(runnable);
        executor.execute(this);
    }

    @Override
    public void clear() {
        synchronized (this) {
            queue.clear();
        }
    }

    @Override
    public void run() {
        // Each run takes one task; if clear emptied the queue first, poll returns null and the job
        // does nothing.
        Runnable runnable = queue.poll();
        if (runnable != null) {
            runnable.run();
        }
    }
}
