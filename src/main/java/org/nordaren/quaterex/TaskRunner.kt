package org.nordaren.quaterex

import app.quaterex.BackgroundExecutor

/**
 * 任务执行：后台线程池或主线程
 */
object TaskRunner {
    fun runInBackground(task: () -> Unit) = BackgroundExecutor.execute(task)

    fun runOnBackground(task: () -> Unit) = BackgroundExecutor.execute(task)

    fun execute(task: () -> Unit) = BackgroundExecutor.execute(task)

    fun runOnMainThread(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

    fun runOnMain(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

    fun runOnUiThread(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)
}
