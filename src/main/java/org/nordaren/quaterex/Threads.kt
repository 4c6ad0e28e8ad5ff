package org.nordaren.quaterex

import app.quaterex.BackgroundExecutor

/** 在后台线程执行 */
fun c(task: () -> Unit) = BackgroundExecutor.execute(task)

/** 在主线程执行，已在主线程时立即执行 */
fun e(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

/**
 * 线程切换：e 在主线程执行，d 经后台线程转到主线程执行
 */
object e_2 {
    fun e(task: () -> Unit) = BackgroundExecutor.runOnUiThread(task)

    fun d(task: () -> Unit) = BackgroundExecutor.executeThenPost(task)
}
