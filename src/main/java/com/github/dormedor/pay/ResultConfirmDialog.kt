/*
 * Shows a modal dialog after the user returns from the pay app. Each of its three buttons
 * dismisses the dialog and then calls one listener method; AbstractPayFragment supplies that
 * listener.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.github.dormedor.databinding.H5payResultConfirmDialogBinding
import base.BaseDialog
import util.ScreenUtils

internal class ResultConfirmDialog(
    activity: Activity,
    binding: H5payResultConfirmDialogBinding = H5payResultConfirmDialogBinding.inflate(
        activity.layoutInflater
    )
) : BaseDialog<ResultConfirmDialog>(activity, binding.root, 0) {

    /**
     * When this is null, the buttons only close the dialog.
     */
    var listener: ResultActionListener? = null

    init {
        // Width is 80% of the screen, for example 1080 px gives 864; height fits the content.
        setSize((ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back and outside taps do nothing, so the user must pick one of the three buttons.
        setCancelable(false)
        binding.tvNotPay.setOnClickListener(::onRetryClickEvent)
        binding.tvComplete.setOnClickListener(::onQueryClickEvent)
        binding.tvPayCanceled.setOnClickListener(::onCancelClickEvent)
    }

    /**
     * The not-paid button maps to onExit, which places the order again.
     */
    private fun onRetryClickEvent(view: View) {
        dismiss()
        listener?.onExit()
    }

    private fun onQueryClickEvent(view: View) {
        dismiss()
        listener?.onQueryOrder()
    }

    private fun onCancelClickEvent(view: View) {
        dismiss()
        listener?.onCancel()
    }

    internal interface ResultActionListener {
        fun onQueryOrder()
        fun onExit()
        fun onCancel()
    }
}
