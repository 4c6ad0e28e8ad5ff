/*
 * Shows a phone number in a confirmation dialog 90% of the screen width wide, with a positive and
 * a negative button that both close it. Only the positive button passes its click on, to the
 * listener stored by setPositiveClickListener.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import util.ScreenUtils
import base.BaseDialog

import com.ixsaza.location.R

class PhoneConfirmDialog(activity: Activity, phone:String) : BaseDialog<PhoneConfirmDialog>(activity, R.layout.phone_confirm_dialog) {
    private val tvPositive = dialog.findViewById<TextView>(R.id.tvPositive)
    private val tvNegative = dialog.findViewById<TextView>(R.id.tvNegative)
    private val tvPhone = dialog.findViewById<TextView>(R.id.tvPhone)
    private var positiveListener: View.OnClickListener? = null

    init {
        setSize((ScreenUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        tvNegative.setOnClickListener {
            dismiss()
        }

        tvPositive.setOnClickListener {
            dismiss()
            positiveListener?.onClick(it)
        }

        tvPhone.text=phone
    }

    /**
     * Returns the dialog itself so calls can be chained; passing null makes the positive button
     * only close the dialog.
     */
    fun setPositiveClickListener(positiveListener: View.OnClickListener?): PhoneConfirmDialog {
        this.positiveListener = positiveListener
        return this
    }
}
