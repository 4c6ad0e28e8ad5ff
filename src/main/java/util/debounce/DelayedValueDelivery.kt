/*
 * Debounces values onto the main thread. Each post replaces the pending value and restarts the
 * delay. Once the delay passes with no newer post, the latest value goes to callback, at most once
 * per instance.
 */
package util.debounce

import android.os.Handler
import android.os.Looper

/**
 * 延时值输出
 * 对值进行延时处理后发送输出
 *
 * @param <T> 输出值的类型
 */
class DelayedValueDelivery<T: Any>(private val delayMillis: Long, private val callback: (T) -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private var delivered = false
    private var pendingValue: T? = null
    private val deliverRunnable = Runnable { deliver(this) }

    /**
     * 发送值
     *
     * @param value 输出值
     */
    @Synchronized
    fun post(value: T) {
        // After the first delivery sets delivered, every later post is ignored.
        if (!delivered) {
            pendingValue = value
            // deliverRunnable is a single instance, so removing it cancels the earlier timer; with
            // a delay of 300, posts at 0 and 100 ms deliver only the second value, at 400 ms.
            handler.removeCallbacks(deliverRunnable)
            handler.postDelayed(deliverRunnable, delayMillis)
        }
    }

    companion object {
        private fun <T: Any> deliver(delivery: DelayedValueDelivery<T>) {
            val value = synchronized(delivery) {
                delivery.delivered = true
                delivery.pendingValue!!
            }
            // The callback runs on the main looper outside the lock, so it can call post without
            // blocking, though that post is ignored.
            delivery.callback.invoke(value)
        }
    }
}
