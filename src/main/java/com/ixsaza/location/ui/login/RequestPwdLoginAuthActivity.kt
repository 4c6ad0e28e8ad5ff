/*
 * Shows a QR code that asks an already-authorised account to grant this device password login. The
 * intent's username becomes an auth request string, which is rendered as a QR code with the scaled
 * app logo. The same string goes to the view model's qrContent, where it is expired and polled.
 * When the view model signals that the device is authorised, a non-cancellable dialog closes the
 * screen.
 */
package com.ixsaza.location.ui.login

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.ixsaza.location.R2
import com.ixsaza.location.databinding.RequestPwdLoginAuthActivityBinding
import util.ToastUtils
import util.ScreenUtils
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import com.king.zxing.util.CodeUtils

class RequestPwdLoginAuthActivity : BaseBindingActivity<RequestPwdLoginAuthViewModel, RequestPwdLoginAuthActivityBinding>() {
    override fun getViewModelClass(): Class<RequestPwdLoginAuthViewModel> {
        return RequestPwdLoginAuthViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R2.Layout2.request_pwd_login_auth_activity
    }

    /**
     * Each failure point (blank request, logo scaling, QR rendering) shows the same toast and
     * returns before anything is updated. The previous image and qrContent stay unchanged.
     */
    fun generateQrCode(username: String) {
        // 根据当前设备生成密码登录授权请求并展示二维码
        val authRequest = AppUtils.generatePwdLoginAuthRequest(
            username
        )
        if (authRequest == null || authRequest.isBlank()) {
            ToastUtils.show("二维码生成失败")
            return
        }
        val logo = BitmapFactory.decodeResource(
            resources,
            R2.Drawable2.logo
        )
        // Scales each side to 18% of the logo, so a 200x200 logo becomes 36x36, truncated by
        // toInt.
        val scaledLogo = Bitmap.createScaledBitmap(
            logo, (logo.width * 0.18).toInt(), (logo.height * 0.18).toInt(), true
        )
        if (scaledLogo == null) {
            ToastUtils.show("二维码生成失败")
            return
        }
        val qrBitmap = CodeUtils.createQRCode(
            authRequest, ScreenUtils.dp2px(220f), scaledLogo
        )
        if (qrBitmap == null) {
            ToastUtils.show("二维码生成失败")
            return
        }
        binding.qrCode.setImageBitmap(qrBitmap)
        // Set only after the image is shown. This hands the new request to the view model's expiry
        // checks and status polling.
        viewModel.qrContent.value = authRequest
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 阻止截屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        //需要databinding
        binding.setViewModel(viewModel)
        // 初始化标题
        binding.titleView.ivBack.setOnClickListener { onBackPressed() }
        binding.titleView.tvTitle.text = "申请密码登录权限"
        // 获取上一个界面传递过来的账号
        val username = intent.getStringExtra("username")!!
        binding.tipsView.text = """请使用已通过第三方授权方式成功登录的账号扫描二维码完成授权
入口：打开${AppUtils.getAppName()}-设置-用户中心-密码登录设备授权

二维码生成后1分钟内有效"""
        // 点击时重新生成二维码
        binding.refreshView.setOnClickListener { v:View -> generateQrCode(username) }
        // 设备获得授权后提示重新登录
        viewModel.forceLogoutEvent.observe(this, EventObserver {
            // The dialog is not cancellable, so the button, which finishes this screen, is the
            // only way out.
            AlertDialog.Builder(this@RequestPwdLoginAuthActivity)
                .setMessage("当前设备已获得使用密码登录权限，请重新登录")
                .setPositiveButton("确定") { dialog, which -> finish() }
                .setCancelable(false)
                .show()
        })
        generateQrCode(username)
    }

}
