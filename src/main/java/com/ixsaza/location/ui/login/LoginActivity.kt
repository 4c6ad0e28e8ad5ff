/*
 * Runs the entry login screen. It offers WeChat through its own button and QQ, DouYin or
 * phone-password login through a chooser dialog, and every option requires the agreement checkbox.
 * onCreate reads an app key for each platform from the app info and creates a login helper only
 * when that key is non-blank; if a helper is missing, its option shows an unavailable toast. A
 * successful third-party login goes from PlatformLoginCallback to a platform-specific API call.
 * Its result reaches LoginResponseCallback, which saves the platform profile, sends accounts
 * without a valid phone username to BindPhoneActivity, and otherwise requests device
 * password-login authorization before opening the main screen.
 */
package com.ixsaza.location.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.dormedor.auth.DouYinLogin
import com.github.dormedor.auth.LoginCallback
import com.github.dormedor.auth.QQLogin
import com.github.dormedor.auth.WXLogin
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.LoginActivityBinding
import ui.dialog.LoginTypeDialog
import kotlin.jvm.internal.Ref
import galbedex.lib.MKMP
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils
import app.maps.ActivityNavigator
import app.span.NoUnderlineSpan
import util.ToastUtils
import app.dialog.LoadingDialog

class LoginActivity : BaseSimpleBindingActivity<LoginActivityBinding>() {

    /**
     * Each helper stays null when its platform has no non-blank app key, and every caller checks
     * for null before using it; onDestroy releases whichever helpers were created.
     */
    private var qqLogin: QQLogin? = null
    private var wxLogin: WXLogin? = null
    private var douYinLogin: DouYinLogin? = null
    override fun getLayoutId(): Int = R.layout.login_activity

    /**
     * Handles the server response for a platform login. A failure shows the server message in a
     * non-cancelable dialog and stops. A success goes on to persistence, the phone check and
     * device authorization, in that order.
     */
    class LoginResponseCallback(
        private val userInfoRef: Ref.ObjectRef<OpenPlatformUserInfo>,
        private val loadingDialog: LoadingDialog,
        private val activity: LoginActivity
    ) : RespDataCallback<LoginResp> {
        class PwdLoginAuthCallback(
            private val loadingDialog: LoadingDialog,
            private val activity: LoginActivity
        ) : RespDataCallback<PwdLoginAuthedDevInfo> {
            /**
             * Runs after the device password-login authorization request. It reads none of its
             * parameters, so any response dismisses loading, opens the main screen and closes this
             * login screen.
             */
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                info: PwdLoginAuthedDevInfo?
            ) {
                loadingDialog.dismiss()
                ActivityNavigator.instance.openMain(activity)
                activity.finish()
            }
        }
        override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginResp?) {
            if (!success) {
                loadingDialog.dismiss()
                AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null)
                    .setCancelable(false).show()
                return
            }
            // Reads the profile stored by PlatformLoginCallback.onSuccess and saves it as JSON
            // under a key that includes the current user id; nothing is saved while the holder is
            // still empty.
            val platformInfo = userInfoRef.element
            if (platformInfo != null) {
                // 存本地
                MyApplication.mmkv().encode(
                    "3part_auth_info_${AppUtils.getUserId()}",
                    (MyApplication.gson.toJson(platformInfo))
                )
            }
            // A username that fails the phone-number check sends the user to bind a phone and
            // skips device authorization, leaving auto_login at the false value set in onCreate;
            // only a passing username sets auto_login to true.
            if (!AppUtils.isPhoneNumRight(resp?.userInfo?.username, false)) {
                loadingDialog.dismiss()
                ActivityNavigator.instance.startActivity(activity, Intent(activity, BindPhoneActivity::class.java))
                return
            } else {
                MKMP.instance.mmkv.encode("auto_login", true)
            }
            MKMP.instance.api().authCurrentDevPwdLogin(true, PwdLoginAuthCallback(loadingDialog, activity))
        }
    }

    /**
     * Passes the third-party SDK result on to the backend login. Cancel and error only close the
     * loading dialog and show a toast, so the user stays on this screen.
     */
    class PlatformLoginCallback(
        private val loadingDialog: LoadingDialog,
        private val responseCallback: LoginResponseCallback,
        private val userInfoRef: Ref.ObjectRef<OpenPlatformUserInfo>
    ) : LoginCallback {
        override fun onCancel(loginType: String) {
            loadingDialog.dismiss()
            ToastUtils.show("登录取消")
        }

        override fun onError(loginType: String, code: Int, message: String?) {
            loadingDialog.dismiss()
            ToastUtils.show("登录失败")
        }

        /**
         * The loginType string chooses both the cast and the API call. douyin needs a
         * DouYinLoginReq, while weixin and qq need a TencentLoginReq, and a mismatched info type
         * throws ClassCastException. Any other type sends no request, but the profile is still
         * stored below.
         */
        override fun onSuccess(loginType: String, info: OpenPlatformUserInfo) {
            when (loginType) {
                "douyin" -> MKMP.instance.api()
                    .loginByDouYin(info as DouYinLoginReq, responseCallback)
                "weixin" -> {
                    // For WeChat, the open id also becomes the application's device id before the
                    // request is sent.
                    MyApplication.getInstance().deviceId = (info as TencentLoginReq).openId
                    MKMP.instance.api().loginByWeiXin(info, responseCallback)
                }

                "qq" -> MKMP.instance.api()
                    .loginByQQ(info as TencentLoginReq, responseCallback)
            }
            // Stores the profile for LoginResponseCallback, which saves it once the backend login
            // succeeds.
            userInfoRef.element = info
        }
    }

    /**
     * Builds the agreement line with two clickable spans, each opening its document as an in-app
     * web page.
     */
    private fun setupAgreementText() {
        binding.tvAgreeText.setOnClickListener { toggleAgreement(it) }
        val ssb = SpannableStringBuilder()
        ssb.append("我已阅读并同意隐私政策和用户协议")
        val userAgreementSpan = object : NoUnderlineSpan(0) {
            override fun onClick(widget: View) {
                ActivityNavigator.instance.openWebPage(
                    this@LoginActivity,
                    AppUtils.getAgreementUrl(),
                    "用户协议"
                )
            }
        }
        val privacySpan = object : NoUnderlineSpan(0) {
            override fun onClick(widget: View) {
                ActivityNavigator.instance.openWebPage(this@LoginActivity, AppUtils.getPolicyUrl(), "隐私政策")
            }
        }
        val agreeText = "我已阅读并同意隐私政策和用户协议"
        // Offsets come from agreeText, which must stay identical to the text appended above. In
        // that text 用户协议 covers characters 12 to 16 and 隐私政策 covers 7 to 11.
        var i = agreeText.indexOf("用户协议")
        ssb.setSpan(userAgreementSpan, i, i + "用户协议".length, 34)
        i = agreeText.indexOf("隐私政策")
        ssb.setSpan(privacySpan, i, i + "隐私政策".length, 34)
        binding.tvAgreeText.text = ssb
        // LinkMovementMethod is what lets the two spans receive clicks.
        binding.tvAgreeText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toggleAgreement(view: View) {
        binding.chkAgree.isChecked = !binding.chkAgree.isChecked
    }

    /**
     * Checks run in order: the agreement first, then whether the WeChat helper exists. Only when
     * both pass is loading shown and the SDK login started.
     */
    private fun startWeixinLogin(
        loadingDialog: LoadingDialog,
        callback: PlatformLoginCallback,
        view: View
    ) {
        if (!binding.chkAgree.isChecked) {
            ToastUtils.show("请先阅读我们的隐私政策并勾选同意")
        } else if (wxLogin == null) {
            ToastUtils.show("当前登录方式不可用，请更换其他方式")
        } else {
            loadingDialog.show()
            wxLogin!!.login(this, callback)
        }
    }

    /**
     * The index comes from LoginTypeDialog: 0 is QQ, 1 is DouYin and 2 opens phone-password login,
     * which needs no helper and shows no loading. Any other index does nothing.
     */
    private fun choosePlatformLogin(
        loadingDialog: LoadingDialog,
        callback: PlatformLoginCallback,
        i: Int
    ) {
        when (i) {
            0 -> if (qqLogin != null) {
                loadingDialog.show()
                qqLogin!!.login(this, callback)
            } else {
                ToastUtils.show("当前登录方式不可用，请更换其他方式")
            }
            1 -> if (douYinLogin != null) {
                loadingDialog.show()
                douYinLogin!!.login(this, callback)
            } else {
                ToastUtils.show("当前登录方式不可用，请更换其他方式")
            }
            2 -> ActivityNavigator.instance.startActivity(
                this,
                Intent(this, PhoneLoginActivity::class.java)
            )
        }
    }

    private fun showLoginMethodDialog(loginTypeDialog: LoginTypeDialog, view: View) {
        if (binding.chkAgree.isChecked) {
            loginTypeDialog.show()
        } else {
            ToastUtils.show("请先阅读我们的隐私政策并勾选同意")
        }
    }

    /**
     * Only the QQ helper receives activity results here.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (qqLogin != null) {
            qqLogin!!.onActivityResult(i, i2, intent)
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupAgreementText()
        // str holds the DouYin key, str2 the WeChat key and str3 the QQ key; if a platform is
        // listed twice, its last key wins.
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        val openPlatformApps = AppUtils.getAppInfo()?.getOpenPlatformApps()
        if (openPlatformApps != null) {
            for (appInfo in openPlatformApps) {
                when (appInfo.platform) {
                    "DouYin" -> str = appInfo.appKey
                    "QQ" -> str3 = appInfo.appKey
                    "WeiXin" -> str2 = appInfo.appKey
                }
            }
        }
        binding.tvAppName.text = AppUtils.getAppName()
        val loadingDialog = LoadingDialog(this)
        loadingDialog.setMessage("登录中...")
        // Both callbacks share one holder, so the profile captured in onSuccess is visible to the
        // response handler.
        val userInfoRef: Ref.ObjectRef<OpenPlatformUserInfo> =
            Ref.ObjectRef<OpenPlatformUserInfo>()
        val responseCallback = LoginResponseCallback(userInfoRef, loadingDialog, this)
        val callback = PlatformLoginCallback(loadingDialog, responseCallback, userInfoRef)
        if (!str3.isNullOrBlank()) {
            qqLogin = QQLogin(this, str3)
        }
        if (!str2.isNullOrBlank()) {
            wxLogin = WXLogin(this, str2)
        }
        if (!str.isNullOrBlank()) {
            douYinLogin = DouYinLogin(this, str)
        }
        binding.btnWXLogin.setOnClickListener { view ->
            startWeixinLogin(
                loadingDialog,
                callback,
                view
            )
        }
        // Reset every time this screen is created; LoginResponseCallback sets it back to true only
        // after a valid phone username.
        MKMP.instance.mmkv.encode("auto_login", false)
        // The two flags tell the dialog whether the QQ and DouYin keys are present; WeChat is not
        // passed because it has its own button.
        val loginTypeDialog = LoginTypeDialog(
            this,
            !str3.isNullOrBlank(),
            !str.isNullOrBlank(),
            { choosePlatformLogin(loadingDialog, callback, it) }
        )
        binding.tvSelectOtherType.setOnClickListener { view ->
            showLoginMethodDialog(
                loginTypeDialog,
                view
            )
        }

        // The forced_to_logout extra shows a non-cancelable notice that the login state has
        // expired.
        if (intent.getBooleanExtra("forced_to_logout", false)) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您的登录状态已失效，请重新登录")
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Releases each helper that onCreate created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (qqLogin != null) {
            qqLogin!!.destroy()
        }
        if (wxLogin != null) {
            wxLogin!!.destroy()
        }
        if (douYinLogin != null) {
            douYinLogin!!.destroy()
        }
    }

}
