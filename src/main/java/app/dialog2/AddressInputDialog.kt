/*
 * Shows a non-cancelable address dialog at 90% of the screen width. Its OK button rejects blank
 * text with a toast. Otherwise it dismisses the dialog and hands the text to the callback.
 */
package app.dialog2

import android.app.Activity
import android.view.WindowManager

import com.ixsaza.location.databinding.InputAddressDialogBinding

import util.ToastUtils
import util.ScreenUtils

import base.BaseDialog

/**
 * 输入地址对话框
 */
class AddressInputDialog(
    activity: Activity,
    callback: (String) -> Unit,
    val binding: InputAddressDialogBinding = InputAddressDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<AddressInputDialog>(activity, binding.root, 0) {

    init {
        // For example, a 1080 px screen gives a 972 px width; the height follows the content.
        setSize((ScreenUtils.getScreenWidth() * .9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvOk.setOnClickListener {
            val address = binding.et.text?.toString() ?: ""
            if (address.isBlank()) {
                ToastUtils.show("地址不能为空")
            } else {
                // The dialog closes before the callback runs. The callback gets the untrimmed
                // text, because only the blank check ignores whitespace.
                dismiss()
                callback.invoke(address)
            }
        }
    }
}
