/*
 * Shows a non-cancellable order confirmation with the goods name, price and current username.
 * Cancel only dismisses. setConfirmListener makes the pay button dismiss first and then call the
 * listener, and it returns the dialog for chaining. Until it is called, pay does nothing.
 */
package app.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import util.ScreenUtils
import com.github.dormedor.databinding.OrderConfirmDialogBinding
import galbedex.lib.utils.AppUtils
import base.BaseDialog

class OrderConfirmDialog(
    activity: Activity,
    goodsName: String,
    goodsPrice: String,
    val binding: OrderConfirmDialogBinding = OrderConfirmDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<OrderConfirmDialog>(activity, binding.root, 0) {

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        // The width is 80% of the screen, truncated, e.g. 1080 px gives 864 px.
        setLayout((screenWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvCancel.setOnClickListener(::onDismissClick)

        binding.tvAmount.text = "$goodsPrice"
        binding.tvGoodsName.text = goodsName
        binding.tvUsername.text = AppUtils.getUsername()
    }

    fun setConfirmListener(listener: View.OnClickListener) = this.apply {
        binding.tvPay.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }
}
