/*
 * Wraps the loading dialog layout at 80% of the screen width by 80 dp, for example 864 px on a
 * 1080 px screen, and lets callers change its text.
 */
package galbedex.lib.ui

import android.app.Activity
import android.widget.TextView

import util.ScreenUtils

import galbedex.lib.AppResources

import base.BaseDialog

class LoadingDialog(activity: Activity) :
    BaseDialog<LoadingDialog>(activity, AppResources.LayoutResources.basemodule_loading_dialog, 0) {

    private val messageView: TextView =
        dialog.findViewById(AppResources.ViewResources.tv)

    init {
        setSize(
            (ScreenUtils.getScreenWidth()* 0.8).toInt(),
            ScreenUtils.dp2px(80f).toInt()
        )
        setCancelable(false)
    }

    /**
     * Returns this dialog so the call can be chained before show().
     */
    fun setMessage(message: CharSequence?) = apply {
        messageView.text = message
    }
}
