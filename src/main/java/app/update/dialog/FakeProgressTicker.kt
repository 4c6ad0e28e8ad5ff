/*
 * Fakes download progress for AppUpdateDialog, raising its bar one point per timer tick up to 99
 * and exposing the current value.
 */
package app.update.dialog

import timer.CountDownTimer as CountTimer

internal class FakeProgressTicker(private val dialog: AppUpdateDialog) : CountTimer(true) {
    private var progress=0

    fun getProgress(): Int {
        return progress
    }

    override fun onTick() {
        // 每次加1，最多到99%
        if (progress < 99) {
            progress++
            dialog.viewBinding.progressBar.progress = progress
        }
    }

}
