/*
 * Shows a loading box with text that can be set, sized to 80% of screen width and 80 dp tall.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.widget.TextView
import util.ScreenUtils
import base.BaseDialog
import com.ixsaza.location.R2

class LoadDialog(activity: Activity) :
    BaseDialog<LoadDialog>(activity, R2.Layout2.load_dialog) {
    private val tv: TextView = dialog.findViewById(R2.Id.tv)

    fun setText(text: CharSequence?) = apply {
        tv.text = text
    }

    init {
        setSize((ScreenUtils.getScreenWidth() * 0.8).toInt(), ScreenUtils.dp2px(80f))
        // Only outside taps are blocked here. The back-key setting is left unchanged.
        setCanceledOnTouchOutside(false)
    }
}
