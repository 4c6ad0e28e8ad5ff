package com.ixsaza.location.ui.mockloc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat

import cn.wandersnail.commons.util.BackgroundRunUtils
import cn.wandersnail.commons.util.SystemSettingsUtils
import util.ScreenUtils as UiUtils
import base.BaseDialog

import com.ixsaza.location.R
import com.ixsaza.location.databinding.BackgroundSettingsDialogBinding

class BackgroundSettingsDialog(
    activity: Activity,
    val binding: BackgroundSettingsDialogBinding = BackgroundSettingsDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<BackgroundSettingsDialog>(activity, binding.root) {

    init {
        setSize((UiUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivOverlayToggle.setOnClickListener {
            if (!Settings.canDrawOverlays(activity)) {
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:${context.packageName}")
                activity.startActivity(intent)
            }
        }
        binding.ivNotificationToggle.setOnClickListener {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                SystemSettingsUtils.openNotificationSettings(activity)
            }
        }
        binding.ivBackgroundToggle.setOnClickListener {
            if (!BackgroundRunUtils.isBackgroundRunAllowed(activity)) {
                BackgroundRunUtils.requestBackgroundRun(activity)
            }
        }
    }

    override fun onShow() {
        updateState()
        binding.layoutContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Cap the dialog height at 90% of the screen when the content is too tall
        val height = if (binding.layoutContent.measuredHeight + UiUtils.dp2px(100f) > UiUtils.getScreenHeight() * 0.9) {
            (UiUtils.getScreenHeight() * 0.9).toInt()
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.scrollView.layoutParams.height = height
    }

    fun updateState() {
        if (Settings.canDrawOverlays(activity)) {
            binding.ivOverlayToggle.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivOverlayToggle.setImageResource(R.drawable.ic_toggle_off)
        }
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            binding.ivNotificationToggle.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivNotificationToggle.setImageResource(R.drawable.ic_toggle_off)
        }
        if (BackgroundRunUtils.isBackgroundRunAllowed(activity)) {
            binding.ivBackgroundToggle.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.ivBackgroundToggle.setImageResource(R.drawable.ic_toggle_off)
        }
    }
}
