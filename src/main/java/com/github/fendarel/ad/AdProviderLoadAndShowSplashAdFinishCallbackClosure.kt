/*
 * Runs onFinish only while the shared flag isn't true, first clearing all pending callbacks and
 * messages on the handler, then sets the flag so later calls do nothing.
 */
package com.github.fendarel.ad

import android.os.Handler
import java.util.concurrent.atomic.AtomicReference

/**
 * 开屏广告展示完成或无法展示时回调，该回调只能有一次
 */
internal class AdProviderLoadAndShowSplashAdFinishCallbackClosure(
    private val hasCallback: AtomicReference<Boolean?>,
    private val handler: Handler,
    private val onFinish: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (hasCallback.get() != true) {
            handler.removeCallbacksAndMessages(null)
            onFinish()
        }
        hasCallback.set(true)
    }

}
