/*
 * Shows a non-cancelable address-entry dialog whose OK button shows a toast when the entered text
 * is blank (a null text counts as empty). Otherwise it closes the dialog and passes the text to
 * the callback.
 */
package com.ixsaza.location.ui.pickup

import android.app.Activity
import android.view.ViewGroup
import util.ToastUtils
import util.ScreenUtils
import base.BaseDialog
import com.ixsaza.location.databinding.InputAddressDialogBinding

class InputAddressDialog(
    activity: Activity,
    callback: (String) -> Unit,
    val binding: InputAddressDialogBinding = InputAddressDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<InputAddressDialog>(activity, binding.root) {

    init {
        // Width is 90% of the value from ScreenUtils.getScreenWidth(), truncated to an int; height wraps the content.
        setSize((ScreenUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvOk.setOnClickListener {
            val s = binding.et.text?.toString() ?: ""
            if (s.isBlank()) {
                ToastUtils.show("地址不能为空")
            } else {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss()
                callback(s)
            }
        }
    }

}
