package org.nordaren.quaterex.utils

import android.os.Looper
import app.quaterex.BackgroundExecutor
import java.util.concurrent.Callable
import java.util.concurrent.Future

/**
 * 线程切换：后台线程池、主线程，供各ADN的加载器使用（也以ThreadUtil之名导入）
 */
object ThreadUtils {
    /** 在线程池执行并返回结果 */
    fun <T> submit(task: () -> T): Future<T> = BackgroundExecutor.submit(Callable(task))

    fun <T> submit(task: Callable<T>): Future<T> = BackgroundExecutor.submit(task)

    fun <T> runOnThreadPool(task: () -> T): Future<T> = submit(task)

    /** 在后台线程执行 */
    fun runInBackground(task: () -> Unit) = BackgroundExecutor.execute(task)

    /** 在主线程执行，已在主线程时立即执行 */
    fun runOnUiThread(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

    fun runOnMainThread(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

    /** 经后台线程转到主线程执行 */
    fun executeThenPost(task: () -> Unit) = BackgroundExecutor.executeThenPost(task)

    /** 在主线程执行，出错只记日志 */
    fun runOnUiThreadSafely(task: () -> Unit) = BackgroundExecutor.runOnUiThread { safety(task) }

    /** 投递到主线程消息队列，稍后执行 */
    fun post(task: Runnable) {
        BackgroundExecutor.mainHandler.post(task)
    }

    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
}

typealias ThreadUtil = ThreadUtils

fun <T> runOnThreadPool(task: () -> T): Future<T> = ThreadUtils.submit(task)

fun <T> runOnThreadPool(task: Callable<T>): Future<T> = ThreadUtils.submit(task)

fun runOnThreadPool(task: Runnable) = BackgroundExecutor.execute(task)

fun executeOnThreadPool(task: () -> Unit) = BackgroundExecutor.execute(task)

fun runInBackground(task: () -> Unit) = BackgroundExecutor.execute(task)

fun runOnUiThread(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

fun runOnUiThread(task: Runnable) = BackgroundExecutor.runOnUiThread(task)

fun runOnMainThread(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

/** 执行[task]，异常只记日志不抛出 */
fun safety(task: () -> Unit) {
    try {
        task()
    } catch (e: Throwable) {
        logger.e("safety: $e")
    }
}

fun safetyOnUiThread(task: () -> Unit) = BackgroundExecutor.runOnUiThread { safety(task) }

private val logger get() = app.quaterex.QuateRexManager.logger
