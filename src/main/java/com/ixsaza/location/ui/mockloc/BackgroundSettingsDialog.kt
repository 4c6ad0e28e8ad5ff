/*
 * Shows a dialog with three toggle images for overlay permission, app notifications and the
 * battery optimization exemption. Each image mirrors the current system state, and tapping one
 * opens the matching system screen only when that item is still off. Because show() calls
 * updateState() first, the toggles are correct when the dialog opens. updateState() is public, so
 * a caller can refresh the toggles after the user comes back from a settings screen. show() also
 * sizes the scroll area.
 */
package com.ixsaza.location.ui.mockloc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat

import utils.BatteryUtils
import util.NetworkUtils
import util.ScreenUtils as UiUtils
import base.BaseDialog

import com.ixsaza.location.R
import com.ixsaza.location.databinding.BackgroundSettingsDialogBinding

class BackgroundSettingsDialog(
    activity: Activity,
    val binding: BackgroundSettingsDialogBinding = BackgroundSettingsDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<BackgroundSettingsDialog>(activity, binding.root) {

    init {
        // Width is 90% of the screen width (for example, 1080 px gives 972 px), and the height
        // follows the content.
        setSize((UiUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivAlertWindow.setOnClickListener {
            // When the permission is already granted, tapping does nothing.
            if (!Settings.canDrawOverlays(activity)) {
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package: URI opens the overlay settings entry for this app instead of the
                // generic list.
                intent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intent)
            }
        }
        binding.ivNotification.setOnClickListener {
            // This opens the notification settings only when notifications are disabled.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                NetworkUtils.openNotificationSettings(activity)
            }
        }
        binding.ivBat.setOnClickListener {
            // This asks for the exemption only when the app is not already exempt from battery
            // optimization.
            if (!BatteryUtils.isIgnoringBatteryOptimizations(activity)) {
                BatteryUtils.requestIgnoreBatteryOptimizations(activity)
            }
        }
    }

    override fun show(): BackgroundSettingsDialog {
        updateState()
        // Measuring with UNSPECIFIED gives the content's natural height, unclipped by any current
        // layout limits.
        binding.layoutContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Cap the dialog height at 90% of the screen when the content is too tall
        val height = if (binding.layoutContent.measuredHeight + UiUtils.dp2px(100f) > UiUtils.getScreenHeight() * 0.9) {
            (UiUtils.getScreenHeight() * 0.9).toInt()
        } else {
            // Example: on a 2000 px screen the cap is 1800 px, and content of 1750 px plus 100 dp
            // (300 px at 3x density) gives 2050 px, so the height is set to 1800 px. Shorter
            // content gets MATCH_PARENT.
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The height is set before super.show() so that the first layout uses it.
        binding.scrollView.layoutParams.height = height
        return super.show()
    }

    /**
     * Each toggle is set to the on or off drawable from a fresh query of the system, so calling
     * this repeatedly is harmless.
     */
    fun updateState() {
        if (Settings.canDrawOverlays(activity)) {
            binding.ivAlertWindow.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivAlertWindow.setImageResource(R.drawable.ic_toggle_off)
        }
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            binding.ivNotification.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivNotification.setImageResource(R.drawable.ic_toggle_off)
        }
        if (BatteryUtils.isIgnoringBatteryOptimizations(activity)) {
            binding.ivBat.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivBat.setImageResource(R.drawable.ic_toggle_off)
        }
    }
}
