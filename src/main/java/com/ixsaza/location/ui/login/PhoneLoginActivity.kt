/*
 * Runs the phone password-login screen. PhoneLoginViewModel holds the input and performs the
 * login, and this activity only reacts to its LiveData. Username and password changes recompute
 * the login-enabled state, and the loading flag drives one shared dialog. Messages open an error
 * dialog, and a success event opens the main screen and closes both this screen and LoginActivity.
 * A userInfo event opens one of two dialogs, each offering RequestPwdLoginAuthActivity with the
 * username.
 */
package com.ixsaza.location.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.appcompat.app.AlertDialog
import com.ixsaza.location.R
import com.ixsaza.location.databinding.PhoneLoginActivityBinding
import ui.dialog.NoAuthDeviceDialog
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.ui.BaseBindingActivity
import app.maps.ActivityNavigator
import lifecycle.ActivityStackHolder
import app.dialog.LoadingDialog

class PhoneLoginActivity : BaseBindingActivity<PhoneLoginViewModel, PhoneLoginActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.phone_login_activity

    override fun getViewModelClass(): Class<PhoneLoginViewModel> = PhoneLoginViewModel::class.java

    /**
     * An account whose register way is non-null and not username gets NoAuthDeviceDialog: index 0
     * closes this screen, 2 opens the authorization request with the username, and any other index
     * does nothing. A null or username register way gets the plain dialog instead, whose buttons
     * request authorization, cancel, or finish this screen to switch login method.
     */
    private fun handlePublicUserInfo(info: PublicUserInfo) {
        if (info.getRegisterWay() != null && info.getRegisterWay() != "username") {
            NoAuthDeviceDialog(this@PhoneLoginActivity, info, { index ->
                when (index) {
                    0 -> finish()
                    2 -> {
                        val intent = Intent(this@PhoneLoginActivity, RequestPwdLoginAuthActivity::class.java)
                        intent.putExtra("username", info.getUsername())
                        ActivityNavigator.instance.startActivity(this@PhoneLoginActivity, intent)
                    }
                }
            }).show()
        } else {
            AlertDialog.Builder(this@PhoneLoginActivity)
                .setTitle("登录失败")
                .setMessage("当前设备未获得密码登录权限")
                .setPositiveButton("前往申请权限") { _, _ ->
                    val intent = Intent(this@PhoneLoginActivity, RequestPwdLoginAuthActivity::class.java)
                    intent.putExtra("username", info.getUsername())
                    ActivityNavigator.instance.startActivity(this@PhoneLoginActivity, intent)
                }
                .setNegativeButton("取消", null)
                .setNeutralButton("更换登录方式") { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Null and false both dismiss, so the dialog stays hidden until loading is explicitly true.
     */
    private fun handleLoadingState(loadingDialog: LoadingDialog, loading: Boolean?) {
        if (loading == true) {
            loadingDialog.setMessage("登录中...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun showLoginError(message: String) {
        AlertDialog.Builder(this@PhoneLoginActivity)
            .setTitle("登录失败")
            .setMessage(message)
            .setPositiveButton("确定", null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        binding.titleBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.titleBinding.tvTitle.text = "密码登录"

        // 设置手机号输入框最大长度
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        // LoginActivity is finished by class name through the activity stack, so no login screen
        // remains under the main screen.
        viewModel.loginSuccess.observe(
            this,
            EventObserver {
                ActivityNavigator.instance.openMain(this@PhoneLoginActivity)
                // 关闭登录页
                ActivityStackHolder.getInstance().finishActivity(LoginActivity::class.java.name)
                finish()
            }
        )

        val loadingDialog = LoadingDialog(this)

        // Both fields trigger the same recomputation, so the login-enabled state follows every
        // edit to either one.
        viewModel.username.observe(this) {
            viewModel.updateLoginEnabled()
        }
        viewModel.password.observe(this) {
            viewModel.updateLoginEnabled()
        }
        viewModel.loading.observe(this) {
            handleLoadingState(loadingDialog, it)
        }
        viewModel.message.observe(this, EventObserver {
            showLoginError(it)
        })
        viewModel.userInfo.observe(this, EventObserver {
            handlePublicUserInfo(it)
        })
        // The tap only asks the view model to log in; the outcome comes back through the observers
        // above.
        binding.tvLogin.setOnClickListener {
            viewModel.login()
        }
    }
}
