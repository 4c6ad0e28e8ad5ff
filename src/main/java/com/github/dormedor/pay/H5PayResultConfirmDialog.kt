/*
 * Shows a fixed-width dialog that asks the user to confirm how an H5 payment ended. It offers
 * three buttons: done, pay again, or cancelled. Each button closes the dialog first and then
 * reports the choice through the optional callback, so callback code runs after dismissal.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import util.ScreenUtils
import base.BaseDialog
import com.github.dormedor.databinding.H5payResultConfirmDialogBinding

class H5PayResultConfirmDialog(
    activity: Activity,
    binding: H5payResultConfirmDialogBinding = H5payResultConfirmDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<H5PayResultConfirmDialog>(activity, binding.root) {
    interface Callback {
        /**
         * 支付完成
         */
        fun onComplete()

        /**
         * 重新支付
         */
        fun onRePay()

        /**
         * 取消支付
         */
        fun onCancel()
    }

    /**
     * When this is null, the buttons still dismiss the dialog but report nothing.
     */
    var callback: Callback? = null

    init {
        // Width is 80% of the value from ScreenUtils.getScreenWidth(); height follows the content.
        setSize((ScreenUtils.getScreenWidth() * 0.8).toInt(), WRAP_CONTENT)
        // With cancelling turned off, the three buttons below are the only ways this class closes
        // the dialog.
        setCancelable(false)
        binding.tvNotPay.setOnClickListener {
            dismiss()
            callback?.onRePay()
        }
        binding.tvComplete.setOnClickListener {
            dismiss()
            callback?.onComplete()
        }
        binding.tvPayCanceled.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
    }
}
