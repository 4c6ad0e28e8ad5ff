/*
 * A non-cancelable refund dialog, 90% of the screen wide, that collects a reason and a contact
 * phone. The callback runs only when both fields are non-empty.
 */
package galbedex.lib.ui.order

import android.app.Activity
import android.view.ViewGroup

import util.ToastUtils
import util.ScreenUtils
import base.BaseDialog

import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBinding

class InputRefundReasonDialog(
    activity: Activity,
    callback: (contactPhone: String, reason: String)->Unit,
    val binding: BasemoduleInputRefundReasonDialogBinding = BasemoduleInputRefundReasonDialogBinding.inflate(activity.layoutInflater)
): BaseDialog<InputRefundReasonDialog>(activity, binding.root) {

    init {
        // The dialog can be closed only through the ivClose button or a valid submit.
        setCancelable(false)
        // Example: a 1080 px screen gives a width of 972 px.
        setSize((ScreenUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // The check is isEmpty, not isBlank, so a reason of only spaces is accepted.
            val reason = binding.editText.text?.toString() ?: ""
            if (reason.isEmpty()) {
                ToastUtils.show("申请理由不能为空")
                return@setOnClickListener
            }
            val phone = binding.editPhone.text?.toString() ?: ""
            if (phone.isEmpty()) {
                ToastUtils.show("联系电话不能为空")
                return@setOnClickListener
            }
            // The dialog is dismissed before the callback runs. The callback gets the phone first
            // and the reason second, which is the reverse of the order in which the fields are
            // checked.
            dismiss()
            callback(phone, reason)
        }
    }
}
