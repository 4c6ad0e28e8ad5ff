/*
 * Common contract for task queues: enqueue a runnable for later execution, or drop everything
 * still waiting with clear.
 */
package poster;

import androidx.annotation.NonNull;

public interface Poster {
    /**
     * 将{@link Runnable}放入处理队列
     *
     * @param runnable {@link Runnable}
     */
    void enqueue(@NonNull Runnable runnable);

    /**
     * 清空队列
     */
    void clear();
}
