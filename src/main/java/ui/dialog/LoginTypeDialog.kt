/*
 * Bottom-anchored picker for the login type. The constructor flags show or hide the QQ and DouYin
 * rows, and the password row always shows. Picking a row closes the dialog and then passes a type
 * code to onItemClick.
 */
package ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.ixsaza.location.R
import com.ixsaza.location.databinding.SelectLoginTypeDialogBinding
import base.BaseDialog

/**
 * 登录类型选择框
 */
class LoginTypeDialog(
    activity: Activity,
    showQQ: Boolean,
    showDouYin: Boolean,
    val onItemClick: (type: Int) -> Unit,
    val binding: SelectLoginTypeDialogBinding = SelectLoginTypeDialogBinding.inflate(
        activity.layoutInflater
    )
) :
    BaseDialog<LoginTypeDialog>(activity, binding.root, 0) {

    init {
        setSize(-1, -2)
        setAnimation(R.style.DialogAnimFromBottom)
        setGravity(Gravity.BOTTOM)
        // Cancel only dismisses; onItemClick is not called.
        binding.tvCancel.setOnClickListener { dismiss() }
        // GONE rows take no space, so the remaining rows close up.
        binding.itemQQ.visibility = if (showQQ) View.VISIBLE else View.GONE
        // Codes are 0 for QQ, 1 for DouYin and 2 for the password row; the dialog is already
        // dismissed when the callback runs.
        binding.itemQQ.setOnClickListener {
            dismiss()
            onItemClick(0)
        }
        binding.itemDouYin.visibility = if (showDouYin) View.VISIBLE else View.GONE
        binding.itemDouYin.setOnClickListener {
            dismiss()
            onItemClick(1)
        }
        binding.itemPwd.setOnClickListener {
            dismiss()
            onItemClick(2)
        }
    }
}
