/*
 * Adapts LoadDialog to LoadingMask by forwarding show and dismiss. Its text is never set, so it
 * shows whatever the layout provides.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import org.nordaren.quaterex.LoadingMask

class LoadingDialog(activity: Activity): LoadingMask {
    private val loadDialog = LoadDialog(activity)

    override fun dismiss() {
        loadDialog.dismiss()
    }

    override fun show() {
        loadDialog.show()
    }
}
