/*
 * Dialog 90% of the screen wide that shows a third-party account's avatar and nickname and offers
 * three actions. Each action dismisses the dialog and reports a fixed index to onItemClick: 2 for
 * tvAuth, 1 for tvCancel, 0 for tvChangeWay. By default the binding is inflated with the
 * activity's layout inflater, and its root becomes the dialog content.
 */
package com.ixsaza.location.ui.login

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import util.ScreenUtils
import base.BaseDialog

import com.bumptech.glide.Glide
import com.ixsaza.location.databinding.NoAuthDeviceDialogBinding

import galbedex.lib.entity.PublicUserInfo

class NoAuthDeviceDialog(
    activity: AppCompatActivity,
    userInfo: PublicUserInfo,
    val onItemClick: (index: Int) -> Unit,
    val binding: NoAuthDeviceDialogBinding = NoAuthDeviceDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<NoAuthDeviceDialog>(activity, binding.root) {
    init {
        setSize((ScreenUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvAuth.setOnClickListener {
            dismiss()
            onItemClick(2)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onItemClick(1)
        }
        binding.tvChangeWay.setOnClickListener {
            dismiss()
            onItemClick(0)
        }
        // A null or unrecognised registerWay gets the generic label.
        binding.tvTip.text = when (userInfo.registerWay) {
            "huawei" -> "第三方账号信息(华为)："
            "qq" -> "第三方账号信息(QQ)："
            "weixin" -> "第三方账号信息(微信)："
            "douyin" -> "第三方账号信息(抖音)："
            else -> "第三方账号信息："
        }
        Glide.with(activity).load(userInfo.figureUrl).into(binding.ivHead)
        binding.tvNickname.text = userInfo.nickname
    }
}
