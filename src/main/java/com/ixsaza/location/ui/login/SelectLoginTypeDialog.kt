/*
 * Bottom-sheet dialog that lists login options and reports the chosen one to onItemClick as an
 * index, after dismissing: 0 for itemQQ, 1 for itemDouYin, 2 for itemPwd. The first two rows are
 * shown only when their flags are true, while the password row is never hidden here.
 */
package com.ixsaza.location.ui.login

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import base.BaseDialog

import com.ixsaza.location.R
import com.ixsaza.location.databinding.SelectLoginTypeDialogBinding

/**
 * 选择登录方式,注意，本Dialog未处理已登录的情况。
 */
class SelectLoginTypeDialog(
    activity: Activity,
    showFirstOption: Boolean,
    showSecondOption: Boolean,
    val onItemClick: (index: Int) -> Unit,
    val binding: SelectLoginTypeDialogBinding = SelectLoginTypeDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<SelectLoginTypeDialog>(activity, binding.root) {
    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setAnimation(R.style.DialogAnimFromBottom)
        setGravity(Gravity.BOTTOM)
        // Cancel only dismisses and does not call onItemClick, so callers are not told of it.
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.itemQQ.visibility = if (showFirstOption) View.VISIBLE else View.GONE
        binding.itemQQ.setOnClickListener {
            dismiss()
            onItemClick(0)
        }
        binding.itemDouYin.visibility = if (showSecondOption) View.VISIBLE else View.GONE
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
