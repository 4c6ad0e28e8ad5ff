/*
 * Shows the signed-in user's account screen and connects each row to an action: logout, copying
 * the user ID, renewal, password reset, two-step account deletion, and authorising a
 * password-login device by scanning a QR code. Long view-model calls raise the view model's vip
 * flag, which this activity turns into showing or dismissing one shared loading dialog. Scanning
 * needs camera permission. When it is missing, a rationale dialog sets scanPending and requests
 * the permission, and the permission callback opens the scanner only if that flag is set and the
 * permission is now held.
 */
package com.ixsaza.location.ui.account

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.ixsaza.location.R
import com.ixsaza.location.databinding.UserCenterActivityBinding
import com.ixsaza.location.ui.ScanQrCodeActivity
import com.king.zxing.CameraScan
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import app.maps.ActivityNavigator
import app.maps.MapLocationHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import app.permission.PermissionHelper
import util.ToastUtils

class UserCenterActivity : BaseBindingActivity<UserCenterViewModel, UserCenterActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.titleView.tvTitle.text = "用户中心"
        binding.tvLogout.setOnClickListener { view: View? ->
            viewModel.logout(this)
            finish()
        }

        // vip works here as a busy flag: true shows the loading dialog, and false or null
        // dismisses it.
        viewModel.vip.observe(this) { show ->
            if (show == true) loadingDialog.showDialog()
            else loadingDialog.dismissDialog()
        }

        // Deletion needs two confirmations, and only the second dialog's positive button reaches
        // the server.
        binding.itemCancelAccount.setOnClickListener { view: View? ->
            val dialog = MessageDialog(this)
            dialog.setTitle("警告");
            dialog.contentView.text = "注销账号将删除当前账号，并清除您的所有数据，请谨慎操作，确定注销吗？"
            dialog.setPositiveButton("确定") { v ->
                val newDialog = MessageDialog(this)
                newDialog.setTitle("再次确认")
                newDialog.contentView.text = """
                        数据删除后无法恢复！再次登录时将是全新的账号，与当前账号无任何关联。请再次确认是否注销！
                        
                        提示：账号注销不会自动取消微信登录授权，需您到微信手动解除。
                        微信-设置-隐私-个人信息与权限-授权管理，选择我们的应用，然后解除授权即可。
                        """.trimIndent()
                newDialog.setPositiveButton("坚持注销") { v2 ->
                    loadingDialog.setMessage("正在注销...")
                    viewModel.deleteAccount2(this)
                }
                newDialog.setNegativeButton("取消", null)
                newDialog.showDialog()
            }
            dialog.setNegativeButton("取消", null)
            dialog.showDialog()
        }

        binding.itemId.setOnClickListener {
            MapLocationHelper.copyToClipboard("用户ID", AppUtils.getUserId())
            ToastUtils.show("用户ID已复制")
        }
        binding.tvRenew.setOnClickListener { view: View? ->
            ActivityNavigator.openPay(this)
        }
        binding.itemResetPwd.setOnClickListener{ ActivityNavigator.startActivity(this, ResetPasswordActivity::class.java) }

        // Registered in onCreate because result launchers must be registered before the activity
        // starts. The click handler and the permission callback both use this launcher.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            onScanResult(result)
        }

        // Runs after a permission request finishes. scanPending lets only a request made from the
        // camera dialog open the scanner, and it is cleared first so that a later callback cannot
        // open it a second time.
        permissionHelper.setCallback { list ->
            if (hasCameraPermission() && scanPending) {
                scanPending = false
                launcher.launch(Intent(this, ScanQrCodeActivity::class.java))
            }
        }
        binding.itemPwdLoginDevAuth.setOnClickListener { v: View? ->
            if (hasCameraPermission()) {
                launcher.launch(Intent(this, ScanQrCodeActivity::class.java))
            } else {
                showCameraPermissionDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so a change in VIP state or pay methods made elsewhere shows
        // up. It is true only when both hold.
        viewModel.loading.value = AppUtils.isVip() && AppUtils.hasAvailablePayMethod(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_center_activity
    }

    override fun getViewModelClass(): Class<UserCenterViewModel> {
        return UserCenterViewModel::class.java
    }

    /**
     * The checks run in this order and stop at the first failure with their own toast. A cancelled
     * scan is ignored silently. Missing data or empty text is unreadable. An unparseable request
     * or a blank username is invalid. Then expiry is checked. Last, the QR username must equal the
     * signed-in username before authDevice runs.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val text = CameraScan.parseScanResult(data)
                if (text == null || text.isEmpty()) {
                    ToastUtils.show("无法识别二维码")
                    return
                }
                val authRequest = AppUtils.parsePwdLoginAuthRequest(text)
                if (authRequest == null || authRequest.username.isNullOrBlank()) {
                    ToastUtils.show("无效的二维码")
                    return
                }
                if (authRequest.expired()) {
                    ToastUtils.show("二维码已过期")
                    return
                }
                if (!AppUtils.getUsername().equals(authRequest.username)) {
                    ToastUtils.show("非本人二维码")
                    return
                }

                loadingDialog.setMessage("授权中...")
                viewModel.authDevice(authRequest)
            } else {
                ToastUtils.show("无法识别二维码")
            }
        }
    }

    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper(this)
    }

    /** 申请相机权限后是否继续打开扫码页 */
    private var scanPending = false

    private fun hasCameraPermission(): Boolean {
        return permissionHelper.hasPermissions(mutableListOf(Manifest.permission.CAMERA))
    }

    private fun showCameraPermissionDialog() {
        val permissions = mutableListOf(Manifest.permission.CAMERA)

        // The dialog cannot be cancelled, so the user must choose. Only the positive button marks
        // a scan as pending and starts the permission request.
        AlertDialog.Builder(this)
            .setMessage("APP需要申请相机（摄像头）权限用于开启手机摄像头扫描二维码")
            .setPositiveButton("申请权限") { _, _ ->
                scanPending = true
                val deniedList = permissions

                permissionHelper.permissionDialog.withText("相机权限：用于开启手机摄像头扫描二维码")
                permissionHelper.request(deniedList)
            }
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .show()
    }

    /**
     * Created on first use and shared by the deletion and device-authorisation flows, which each
     * set their own message before vip shows the dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
}
