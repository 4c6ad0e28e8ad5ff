/*
 * Screen for resetting a password by phone number and SMS code. It binds the view model to the
 * layout and turns its LiveData into toasts, a loading dialog and the code button text. One-time
 * signals go through EventObserver, while the sending and resetting flags are state that shows or
 * hides the shared dialog.
 */
package com.ixsaza.location.ui.login

import android.os.Bundle
import android.text.InputFilter

import util.ToastUtils
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.ResetPasswordActivityBinding
import com.ixsaza.location.ui.dialog.LoadingDialog

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class ResetPasswordActivity : BaseBindingActivity<ResetPasswordViewModel, ResetPasswordActivityBinding>() {

    /**
     * One dialog is used for both progress flags. Whichever flag turns false dismisses it, even if
     * the other flag is still true.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int = R.layout.reset_password_activity

    override fun getViewModelClass(): Class<ResetPasswordViewModel> = ResetPasswordViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener {
            finish()
        }
        with(binding) {
            // Limits input to 11 characters for the phone number and 6 for the code.
            etPhone.filters = arrayOf(InputFilter.LengthFilter(11))
            etCode.filters = arrayOf(InputFilter.LengthFilter(6))
        }
        viewModel.getResetSuccess().observe(this, EventObserver {
            ToastUtils.showShort("重置成功")
            finish()
        })
        viewModel.getSendingCode().observe(this) {
            if (it == true) {
                loadingDialog.setText("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.getResetting().observe(this) {
            if (it == true) {
                loadingDialog.setText("修改中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.getCodeExpired().observe(this, EventObserver {
            ToastUtils.showShort("验证码已过期，请重新获取")
        })
        viewModel.getCodeSent().observe(this, EventObserver {
            ToastUtils.showShort("验证码已发送")
            // Stores the send time in app-wide MMKV under sms_last_send_time.
            MyApplication.Companion.mmkv().encode("sms_last_send_time", System.currentTimeMillis())
        })
        viewModel.getCodeError().observe(this, EventObserver {
            ToastUtils.showShort("验证码错误")
        })
        viewModel.getPhoneFormatError().observe(this, EventObserver {
            ToastUtils.showShort("手机号格式错误")
        })
        viewModel.getMessage().observe(this, EventObserver {
            ToastUtils.showShort(it)
        })
        // Countdown in seconds until the code can be requested again
        viewModel.getCountdown().observe(this, EventObserver {
            // The value counts up toward 60: at 15 the button shows 45, and at 60 or more it shows
            // the request label again.
            viewModel.codeButtonText.value = if (it >= 60) "获取验证码" else (60 - it).toString()
        })
        viewModel.getPasswordEmpty().observe(this, EventObserver {
            ToastUtils.showShort("密码不能为空")
        })
        viewModel.getPhoneNotRegistered().observe(this, EventObserver {
            ToastUtils.showShort("手机号未注册")
        })
    }
}
