/*
 * Lets a logged-in user set or reset the account password, but only after re-authorizing with the
 * third-party platform recorded as their login type. On creation it reads the configured app keys
 * and builds a login helper for each platform whose key is non-blank. It also connects the
 * ViewModel's LiveData to a loading dialog, toasts, an error dialog and the password field's
 * masking. Tapping the action button starts that platform's login. On success the returned openId
 * is compared with any stored authorization before `ViewModel.submit` runs, and the ViewModel's
 * success event closes the screen.
 */
package com.ixsaza.location.ui.account

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.dialog.LoadingDialog
import com.github.dormedor.auth.DouYinLogin
import com.github.dormedor.auth.LoginCallback
import com.github.dormedor.auth.QQLogin
import com.github.dormedor.auth.WXLogin
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.ResetPasswordActivityBinding
import util.ToastUtils
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

class ResetPasswordActivity :
    BaseBindingActivity<ResetPasswordViewModel, ResetPasswordActivityBinding>() {
    private var qqLogin: QQLogin? = null
    private var wxLogin: WXLogin? = null
    private var douYinLogin: DouYinLogin? = null
    private val presenter: LoadingDialog by lazy { LoadingDialog(this@ResetPasswordActivity) }

    /**
     * Read once, when the activity is constructed. It chooses between the reset and set APIs in
     * `submit` and the label shown in every title and message.
     */
    private val hasPassword = AppUtils.getLoginRespData()?.userInfo?.hasPassword == true
    private val actionLabel = if (hasPassword) "重置" else "设置"

    override fun getViewModelClass(): Class<ResetPasswordViewModel> = ResetPasswordViewModel::class.java

    override fun getLayoutId(): Int = R.layout.reset_password_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the QQ helper is given activity results.
        qqLogin?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener { finish() }
        binding.titleView.tvTitle.text = "${actionLabel}密码"
        binding.tvAction.text = actionLabel

        var qqAppKey: String? = null
        var wxAppKey: String? = null
        var douYinAppKey: String? = null
        // If a platform appears more than once, the last entry's key wins. Missing app info leaves
        // all three keys null, so no helper is created.
        AppUtils.getAppInfo()?.openPlatformApps?.forEach {
            when (it.platform) {
                "QQ" -> qqAppKey = it.appKey
                "WeiXin" -> wxAppKey = it.appKey
                "DouYin" -> douYinAppKey = it.appKey
            }
        }

        viewModel.successEvent.observe(this, EventObserver {
            ToastUtils.show("${actionLabel}成功")
            finish()
        })
        viewModel.loading.observe(this, Observer {
            if (it == true) presenter.show() else presenter.dismiss()
        })
        viewModel.errorEvent.observe(this, EventObserver {
            AlertDialog.Builder(this).setMessage(it).setPositiveButton("确定", null).show()
        })
        viewModel.passwordVisible.observe(this, Observer {
            if (it) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the current text after the masking changes. It
            // goes to 0 when the password is null.
            binding.etPassword.setSelection(viewModel.password.value?.length ?: 0)
        })

        val loginCallback = object : LoginCallback {
            override fun onSuccess(loginType: String, info: OpenPlatformUserInfo) {
                // The stored authorization is keyed by user id. When nothing is stored, or it is
                // blank, any authorized account is accepted.
                val authInfo = MyApplication.mmkv()
                    .decodeString("3part_auth_info_" + AppUtils.getUserId())
                // 已保存的第三方授权信息必须与本次授权的账号一致
                if (!authInfo.isNullOrBlank()) {
                    // The platform result is serialized with Gson and parsed again so its openId
                    // is read the same way as the stored JSON. A stored "a1" against a returned
                    // "b2" aborts without submitting. `optString` gives "" for a missing key, so
                    // two missing openIds count as a match.
                    val json = JSONObject(MyApplication.getGson().toJson(info))
                    val localJson = JSONObject(authInfo)
                    if (!localJson.optString("openId").equals(json.optString("openId"))) {
                        presenter.dismiss()
                        ToastUtils.show("第三方授权账号不一致")
                        return
                    }
                }
                // The dialog stays open with a new message. `submit` may still reject an empty
                // password through the error event.
                presenter.setMessage("${actionLabel}中...")
                viewModel.submit(hasPassword)
            }

            override fun onError(loginType: String, code: Int, message: String?) {
                presenter.dismiss()
                ToastUtils.show("授权失败，无法完成密码$actionLabel")
            }

            override fun onCancel(loginType: String) {
                presenter.dismiss()
                ToastUtils.show("授权取消，无法完成密码$actionLabel")
            }
        }
        // A helper exists only when its key is non-blank. A null helper makes the click handler
        // show the maintenance toast instead of logging in.
        if (!qqAppKey.isNullOrBlank()) {
            qqLogin = QQLogin(this, qqAppKey!!)
        }
        if (!wxAppKey.isNullOrBlank()) {
            wxLogin = WXLogin(this, wxAppKey!!)
        }
        if (!douYinAppKey.isNullOrBlank()) {
            douYinLogin = DouYinLogin(this, douYinAppKey!!)
        }
        binding.tvAction.setOnClickListener {
            presenter.setMessage("授权验证中...")
            // 登录方式：1 为 QQ，2 为微信，3 为抖音
            when (AppUtils.getLoginRespData()?.loginType) {
                1 -> {
                    if (qqLogin == null) {
                        ToastUtils.show("接口维护中，暂不支持${actionLabel}")
                        return@setOnClickListener
                    }
                    presenter.show()
                    qqLogin?.login(this,loginCallback)
                }
                2 -> {
                    if (wxLogin == null) {
                        ToastUtils.show("接口维护中，暂不支持${actionLabel}")
                        return@setOnClickListener
                    }
                    presenter.show()
                    wxLogin?.login(this,loginCallback)
                }
                3 -> {
                    if (douYinLogin == null) {
                        ToastUtils.show("接口维护中，暂不支持${actionLabel}")
                        return@setOnClickListener
                    }
                    presenter.show()
                    douYinLogin?.login(this,loginCallback)
                }
                else -> {}
            }
        }
    }

    /**
     * Releases whichever login helpers were created.
     */
    override fun onDestroy() {
        super.onDestroy()
        qqLogin?.destroy()
        wxLogin?.destroy()
        douYinLogin?.destroy()
    }
}
