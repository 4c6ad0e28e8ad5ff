/*
 * Collects a refund reason and a contact phone in a non-cancellable dialog sized to 90% of the
 * screen width. The close icon only dismisses. OK checks the reason first and then the phone. If
 * either is empty, it shows a toast and keeps the dialog open. Otherwise it dismisses and passes
 * phone, then reason, to the callback.
 */
package ui.click

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import util.ScreenUtils
import util.ToastUtils
import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBinding
import base.BaseDialog

class RefundApplyDialog (
    activity: Activity,
    callback: (String, String) -> Unit,
    val binding: BasemoduleInputRefundReasonDialogBinding = BasemoduleInputRefundReasonDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<RefundApplyDialog>(activity, binding.root, 0) {

    init {
        setCancelable(false)
        setLayout((ScreenUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivClose.setOnClickListener(::onDismissClick)
        binding.tvOk.setOnClickListener { v ->
            submitRefund(callback, v)
        }
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }

    /** The close tap as ClickForwarder hands it on. */
    fun handleClick() {
        dismiss()
    }

    private fun submitRefund(callback: (String, String) -> Unit, v: View) {
        // Null text becomes an empty string. Whitespace-only input passes, since only emptiness is
        // checked.
        val reason =  binding.editText.text?.toString().orEmpty()
        if (reason.isEmpty()) {
            ToastUtils.show("申请理由不能为空")
            return
        }
        val phone = binding.editPhone.text?.toString().orEmpty()
        if (phone.isEmpty()) {
            ToastUtils.show("联系电话不能为空")
            return
        }
        dismiss()
        // The argument order is phone first, reason second.
        callback.invoke(phone, reason)
    }
}
