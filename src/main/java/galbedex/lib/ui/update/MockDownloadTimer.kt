/*
 * A timer that advances a shared progress counter by one per tick and mirrors it on the dialog's
 * progress bar. It stops at 99, so it never reports completion. Example: at 98 a tick shows 99,
 * and at 99 a tick does nothing.
 */
package galbedex.lib.ui.update

import timer.CountDownTimer

import kotlin.jvm.internal.Ref

class MockDownloadTimer(
    private val mockDownloadProgress: Ref.IntRef,
    private val dialog: AppUpdateDialog
): CountDownTimer(true) {
    override fun onTick() {
        if (mockDownloadProgress.element < 99) {
            mockDownloadProgress.element++
            dialog.binding.progressBar.setProgress(mockDownloadProgress.element)
        }
    }
}
