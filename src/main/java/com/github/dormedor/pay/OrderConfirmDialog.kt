/*
 * Builds a non-cancelable order summary dialog showing the goods name, the price after a yuan sign
 * and the username from AppUtils. Cancel just closes it. The pay action is supplied later through
 * setPayListener, which closes the dialog before running the caller's listener.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import util.ScreenUtils
import base.BaseDialog
import com.github.dormedor.databinding.OrderConfirmDialogBinding
import galbedex.lib.utils.AppUtils

class OrderConfirmDialog(
    activity: Activity,
    goodsName: String,
    goodsPrice: String,
    private val binding: OrderConfirmDialogBinding = OrderConfirmDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<OrderConfirmDialog>(activity, binding.root) {
    init {
        // Width is 80% of the value from ScreenUtils.getScreenWidth(); height wraps the content.
        setSize((ScreenUtils.getScreenWidth() * 0.8).toInt(), WRAP_CONTENT)
        setCancelable(false)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // goodsPrice is shown exactly as given, so "12.50" becomes "¥12.50" with no formatting.
        binding.tvAmount.text = "¥$goodsPrice"
        binding.tvGoodsName.text = goodsName
        binding.tvUsername.text = AppUtils.getUsername()
    }

    /**
     * Until this is called, the class attaches no handler to tvPay. It returns the dialog so calls
     * can be chained.
     */
    fun setPayListener(listener: View.OnClickListener) : OrderConfirmDialog{
        binding.tvPay.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
        return this
    }
}
