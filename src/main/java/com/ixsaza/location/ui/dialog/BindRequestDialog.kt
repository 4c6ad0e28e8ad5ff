/*
 * Fixed-width confirmation dialog. The caller sets its text with setContent and gets the user's
 * choice through setCallback; both return the dialog for chaining. The positive and negative
 * buttons dismiss and then report true or false. The close icon dismisses without reporting.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import util.ScreenUtils
import base.BaseDialog
import com.ixsaza.location.R2
import com.ixsaza.location.utis.Util

class BindRequestDialog(activity: Activity) :
    BaseDialog<BindRequestDialog>(activity, R2.Layout2.bind_request_dialog) {
    private val tvContent: TextView = dialog.findViewById(R2.Id.tvContent)
    private var callback: ((Boolean) -> Unit)? = null

    init {
        // 80% of screen width, e.g. a 1080 px screen gives 864 px.
        setSize((ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Set not cancelable, so the dialog is meant to end through its close, negative or
        // positive view.
        setCancelable(false)
        dialog.findViewById<View>(R2.Id.ivClose).setOnClickListener {
            dismiss()
        }
        dialog.findViewById<View>(R2.Id.tvNegative).setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
        dialog.findViewById<View>(R2.Id.tvPositive).setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
        dialog.findViewById<View>(R2.Id.tvTip).visibility = if (Util.isCharge()) View.GONE else View.VISIBLE
    }

    fun setCallback(callback: (Boolean) -> Unit) = apply {
        this.callback = callback
    }

    fun setContent(content: String) = apply {
        tvContent.text = content
    }
}
