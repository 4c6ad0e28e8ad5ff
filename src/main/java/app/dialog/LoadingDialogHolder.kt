/*
 * Wraps a LoadingDialog behind the Dismissible interface and forwards show and dismiss to it.
 */
package app.dialog

import android.app.Activity
import app.quaterex.Dismissible

/**
 * loading 弹框引用包装
 */
class LoadingDialogHolder(activity: Activity) : Dismissible {

    private val dialog = LoadingDialog(activity)

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun show() {
        dialog.show()
    }
}
