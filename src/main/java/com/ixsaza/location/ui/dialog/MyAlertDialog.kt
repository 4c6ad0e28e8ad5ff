/*
 * Chainable alert dialog with an optional title, a message and up to two buttons. Each button
 * stays hidden until its setter is called. Both buttons share one listener, which dismisses first
 * and then sends the tap to the stored listener by matching the clicked view. The gap between the
 * buttons shows only when both are visible, and each button setter checks this again.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import util.ScreenUtils
import base.BaseDialog
import com.ixsaza.location.R2

class MyAlertDialog(activity: Activity) : BaseDialog<MyAlertDialog>(activity, R2.Layout2.alert_dialog) {
    private val tvTitle: TextView = dialog.findViewById(R2.Id.tvTitle)
    private val tvPositive: TextView = dialog.findViewById(R2.Id.tvPositive)
    private val tvNegative: TextView = dialog.findViewById(R2.Id.tvNegative)
    private val tvContent: TextView = dialog.findViewById(R2.Id.tvContent)
    private val space: Space = dialog.findViewById(R2.Id.space)
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    init {
        // All start hidden, so a dialog with neither button setter called shows text only.
        tvNegative.visibility = View.GONE
        tvPositive.visibility = View.GONE
        space.visibility = View.GONE
        // 90% of screen width, e.g. a 1080 px screen gives 972 px.
        setSize((ScreenUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Dismisses before dispatch, so a button with a null listener still closes the dialog.
        val listener = View.OnClickListener { v: View ->
            dismiss()
            // Checked by identity, so each button only reaches its own listener.
            if (tvNegative === v) {
                negativeListener?.onClick(v)
            } else if (tvPositive === v) {
                positiveListener?.onClick(v)
            }
        }
        tvNegative.setOnClickListener(listener)
        tvPositive.setOnClickListener(listener)
    }

    fun setTitle(title: CharSequence?) = apply {
        tvTitle.text = title
        // A null or empty title hides the view, e.g. setTitle("") removes the header.
        tvTitle.visibility = if (title != null && title.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setMessage(message: CharSequence?) = apply {
        tvContent.text = message
    }

    fun setMessageTextSize(unit: Int, size: Float) = apply {
        tvContent.setTextSize(unit, size)
    }

    fun setPositiveButton(text: CharSequence?, listener: View.OnClickListener?) = apply {
        tvPositive.text = text
        positiveListener = listener
        tvPositive.visibility = View.VISIBLE
        // The space follows whichever setter runs last. Calling the positive setter and then the
        // negative one, the second call sees the positive button visible and shows the space.
        if (tvNegative.visibility == View.VISIBLE) {
            space.visibility = View.VISIBLE
        } else {
            space.visibility = View.GONE
        }
    }

    fun setNegativeButton(text: CharSequence?, listener: View.OnClickListener?) = apply {
        tvNegative.text = text
        negativeListener = listener
        tvNegative.visibility = View.VISIBLE
        // Mirrors the positive setter, so either call order gives the same final layout.
        if (tvPositive.visibility == View.VISIBLE) {
            space.visibility = View.VISIBLE
        } else {
            space.visibility = View.GONE
        }
    }
}
