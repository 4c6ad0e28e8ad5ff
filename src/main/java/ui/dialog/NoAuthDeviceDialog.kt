/*
 * Dialog showing a third-party account's avatar, nickname and a tip naming its registration
 * platform. Each of its three buttons closes it and then reports a choice code to onItemClick.
 */
package ui.dialog

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ixsaza.location.databinding.NoAuthDeviceDialogBinding
import galbedex.lib.entity.PublicUserInfo
import util.ScreenUtils
import base.BaseDialog

class NoAuthDeviceDialog(
    activity: AppCompatActivity,
    userInfo: PublicUserInfo,
    val onItemClick: (type: Int) -> Unit,
    val binding: NoAuthDeviceDialogBinding = NoAuthDeviceDialogBinding.inflate(activity.layoutInflater),
) : BaseDialog<NoAuthDeviceDialog>(activity, binding.root, 0) {

    init {
        // Width is 90% of the screen width, truncated to Int; for example, 1080 px gives 972.
        setSize((ScreenUtils.getScreenWidth() * 0.9).toInt(), -2)
        // Codes are 2 for tvAuth, 1 for tvCancel and 0 for tvChangeWay; unlike a plain close,
        // tvCancel still calls onItemClick.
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

        // registerWay is matched exactly, so any other spelling or value gets the tip with no
        // platform name.
        val tip = when (userInfo.registerWay) {
            "weixin" -> {
                "第三方账号信息(微信)："
            }

            "qq" -> {
                "第三方账号信息(QQ)："
            }

            "douyin" -> {
                "第三方账号信息(抖音)："
            }

            "huawei" -> {
                "第三方账号信息(华为)："
            }

            else -> {
                "第三方账号信息："
            }
        }
        binding.tvTip.text = tip
        // Glide loads figureUrl asynchronously, tied to the activity's lifecycle.
        Glide.with(activity).load(userInfo.figureUrl).into(binding.ivHead)
        binding.tvNickname.text = userInfo.nickname
    }
}
