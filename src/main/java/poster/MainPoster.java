/*
 * Poster that runs enqueued tasks in order on the main thread. enqueue adds to the queue and sends
 * one handler message if none is pending. handleMessage then drains the whole queue in that single
 * pass. The scheduled flag is set under the lock, so each enqueue does not send its own message.
 */
package poster;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class MainPoster extends Handler implements Poster {
    public final Queue<Runnable> queue;
    public boolean scheduled;

    public MainPoster() {
        super(Looper.getMainLooper());
        queue = new ConcurrentLinkedQueue<>();
    }

    @Override
    public void enqueue(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable, "runnable is null, cannot be enqueued");
        synchronized (this) {
            queue.add(runnable);
            if (!scheduled) {
                scheduled = true;
                // sendMessage returns false when the message cannot be placed in the queue, for
                // example when the looper is exiting; that case is turned into an exception.
                if (!sendMessage(obtainMessage())) {
                    throw new RuntimeException("Could not send handler message");
                }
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
    public void handleMessage(Message msg) {
        try {
            while (true) {
                Runnable runnable = queue.poll();
                if (runnable == null) {
                    // Polls again under the lock that enqueue holds before giving up, so a task
                    // added right after the first empty poll still runs in this pass.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        runnable = queue.poll();
                        if (runnable == null) {
                            scheduled = false;
                            return;
                        }
                    }
                }

                runnable.run();
            }
        } finally {
            // Reset on every exit, including when a task throws, so a later enqueue sends a new
            // message.
            scheduled = false;
        }
    }
}
