/*
 * Builds the phone-binding screen on top of BindPhoneViewModel, passing the view model to data
 * binding and reacting to its LiveData. Phone, code and phone-check changes re-run the view
 * model's confirm-button check. A valid phone number also triggers the server check that decides
 * whether an SMS code is needed. One loading dialog is shared by code sending and submitting. The
 * bind-success event leaves for the main screen and closes both this screen and the login screen.
 */
package com.ixsaza.location.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.Observer
import app.dialog.LoadingDialog
import app.maps.ActivityNavigator
import com.ixsaza.location.R
import com.ixsaza.location.databinding.BindPhoneActivityBinding
import lifecycle.ActivityStackHolder
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class BindPhoneActivity : BaseBindingActivity<BindPhoneViewModel, BindPhoneActivityBinding>() {

    override fun getViewModelClass(): Class<BindPhoneViewModel> {
        return BindPhoneViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.bind_phone_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.titleView.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.titleView.tvTitle.text = "绑定手机号"
        // Caps the phone field at 11 characters and the code field at 6.
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))
        binding.etCode.filters = arrayOf(InputFilter.LengthFilter(6))


        // EventObserver is used so the one-shot success event opens the main screen once, then
        // finishes LoginActivity through the stack holder as well as this activity.
        viewModel.bindSuccessEvent.observe(this, EventObserver {
            ActivityNavigator.openMain(this)
            ActivityStackHolder.getInstance().finishActivity(LoginActivity::class.java.name)
            finish()
        })

        // An invalid number clears the code requirement instead of keeping the answer for an
        // earlier number.
        viewModel.phone.observe(this, Observer {
            viewModel.updateConfirmEnabled()
            if (AppUtils.isPhoneNumRight(it, true)) {
                viewModel.checkPhoneRegistered()
            } else {
                viewModel.verifyCodeRequired.value = false
            }
        })

        viewModel.code.observe(this, Observer {
            viewModel.updateConfirmEnabled()
        })

        viewModel.checkingPhone.observe(this, Observer {
            viewModel.updateConfirmEnabled()
        })

        // 统一Loading
        val loadingDialog = LoadingDialog(this)
        // Both observers drive the same dialog, so whichever flag changed last sets its message
        // and whether it is shown.
        viewModel.sendingCode.observe(this, Observer { sending ->
            if (sending == true) {
                loadingDialog.setMessage("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        viewModel.submitting.observe(this, Observer { submitting ->
            if (submitting == true) {
                loadingDialog.setMessage("绑定中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        viewModel.passwordVisible.observe(this, Observer {
            if (it) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text held in viewModel.password, or at 0 when that is null.
            binding.etPassword.setSelection(viewModel.password.value?.length ?: 0)
        })

    }
}
