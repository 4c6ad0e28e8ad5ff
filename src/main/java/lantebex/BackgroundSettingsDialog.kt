/*
 * Shows a dialog that lets the user turn on three system settings from one screen: drawing over
 * other apps, notifications, and ignoring battery optimizations. Tapping a toggle opens the
 * matching system screen only while that setting is still off. refreshToggles reads the current
 * state of all three settings and sets each icon to on or off, and show calls it before sizing the
 * scroll area. checkPermissions closes the dialog once overlay and notification access are both
 * granted.
 */
package lantebex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.ixsaza.location.R
import com.ixsaza.location.databinding.BackgroundSettingsDialogBinding
import base.BaseDialog
import utils.BatteryUtils
import util.NetworkUtils
import util.ScreenUtils

/**
 * 悬浮后台运行辅助开启页面
 * 用于处理
 *         - 悬浮窗权限
 *         - 通知权限
 *         - 电池优化白名单
 */
class BackgroundSettingsDialog(activity: Activity, val binding: BackgroundSettingsDialogBinding = BackgroundSettingsDialogBinding.inflate(activity.layoutInflater)) :
    BaseDialog<BackgroundSettingsDialog>(activity, binding.root, 0) {

    init {
        val displayWidth = ScreenUtils.getScreenWidth()
        // Width is 90% of the screen, so a 1080 px screen gives 972 px, and the height follows the
        // content.
        setSize((displayWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.ivAlertWindow.setOnClickListener {
            requestOverlayPermission(activity, this, it)
        }

        binding.ivNotification.setOnClickListener {
            requestNotificationPermission(activity, it)
        }

        binding.ivBat.setOnClickListener {
            requestBatteryWhitelist(activity, it)
        }
    }

    private fun requestOverlayPermission(activity: Activity, dialog: BackgroundSettingsDialog, v: View) {
        // When overlay access is already granted this does nothing, so tapping a toggle that is
        // already on has no effect.
        if (!Settings.canDrawOverlays(activity)) {
            val alertIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The package URI opens the overlay page for this app alone rather than the list of
            // all apps.
            alertIntent.data = Uri.parse("package:${dialog.activity.packageName}")
            activity.startActivity(alertIntent)
        }
    }

    private fun requestNotificationPermission(activity: Activity, v: View) {
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            NetworkUtils.openNotificationSettings(activity)
        }
    }

    private fun requestBatteryWhitelist(activity: Activity, v: View) {
        if (!BatteryUtils.isIgnoringBatteryOptimizations(activity)) {
            BatteryUtils.requestIgnoreBatteryOptimizations(activity)
        }
    }

    /**
     * 悬浮窗和通知权限已开启时关闭弹窗
     */
    fun checkPermissions() {
        // Battery optimization is not part of this test, so the dialog can close while the battery
        // toggle is still off. The isShowing check keeps dismiss from running on a dialog that is
        // not on screen.
        if (Settings.canDrawOverlays(activity) &&
            NotificationManagerCompat.from(activity).areNotificationsEnabled() &&
            isShowing()) dismiss()
    }

    /**
     * 刷新开关图标状态
     */
    fun refreshToggles() {
        // 悬浮窗权限
        if (Settings.canDrawOverlays(activity)) {
            binding.ivAlertWindow.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivAlertWindow.setImageResource(R.drawable.ic_toggle_off)
        }

        // 通知权限
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            binding.ivNotification.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivNotification.setImageResource(R.drawable.ic_toggle_off)
        }

        // 电池白名单
        if (BatteryUtils.isIgnoringBatteryOptimizations(activity)) {
            binding.ivBat.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivBat.setImageResource(R.drawable.ic_toggle_off)
        }
    }

    override fun show(): BackgroundSettingsDialog {
        // 初始化开关状态
        refreshToggles()

        // 设置弹窗高度自适应内容
        binding.layoutContent.measure(0, 0)
        // measure(0, 0) passes UNSPECIFIED specs, so this is the content's full natural height
        // before any limit is applied.
        val contentHeight = binding.layoutContent.measuredHeight
        val maxHeight = (ScreenUtils.getScreenHeight() * 0.9).toInt()

        // 100 dp is added as room for the rest of the dialog. Example: on a 2000 px screen the
        // maximum is 1800; content of 1600 plus 300 px (100 dp at density 3) gives 1900, so the
        // scroll view is capped at 1800.
        val finalHeight = if (contentHeight + ScreenUtils.dp2px(100f) > maxHeight) {
            // 内容高度超屏幕 → 限制为最大高度
            maxHeight
        } else {
            // 内容高度不超屏幕 → match_parent
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The height is set before super.show, so the first layout of the dialog already uses it.
        binding.scrollView.layoutParams.height = finalHeight
        return super.show()
    }
}
