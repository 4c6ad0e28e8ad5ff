/*
 * A non-cancelable update dialog for a version found on an app market, 85% of the screen wide. The
 * close button's result depends on forceUpdate and on whether tvUpdate was pressed. A forced
 * update exits the app. Otherwise the dialog navigates on, and it postpones the next reminder only
 * if the user never went to the market.
 */
package galbedex.lib.ui.update

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import util.TimeUtils
import util.ScreenUtils
import base.BaseDialog

import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBinding
import galbedex.lib.entity.VersionOnMarket
import galbedex.lib.utils.MarketUtil

class MarketAppUpdateDialog(
    activity: Activity,
    private val verOnMarket: VersionOnMarket,
    callback: AppUpdateCallback,
    newFeature: String = "",
    binding: BasemoduleMarketAppUpdateDialogBinding = BasemoduleMarketAppUpdateDialogBinding.inflate(activity.layoutInflater)
): BaseDialog<MarketAppUpdateDialog>(activity, binding.root) {

    init {
        setSize((ScreenUtils.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvNewFeature.text = newFeature
        // The views are made visible only for non-blank text; otherwise they keep the visibility
        // set in the layout.
        if (newFeature.isNotBlank()) {
            binding.tvNewFeature.visibility = View.VISIBLE
            binding.labelNewFeature.visibility = View.VISIBLE
        }
        // Set by the tvUpdate button so leaving after going to the market skips the reminder delay.
        var hasDoUpdate = false
        binding.ivClose.setOnClickListener {
            dismiss()
            // A null forceUpdate is treated as not forced.
            if (verOnMarket.forceUpdate == true) {
                callback.callExitApp()
            } else {
                // On this path verOnMarket.version must be non-null, or the !! throws. Example:
                // the delay is 10 × 86,400,000 = 864,000,000 ms added to today's start.
                if (!hasDoUpdate) {
                    // 设置为该版本的10天后提醒
                    AppUpdateUtil.setPromptNextTime(
                        verOnMarket.version!!,
                        TimeUtils.getDayStart(System.currentTimeMillis()) + 10 * 24 * 60 * 60 * 1000
                    )
                }
                callback.callNavigate()
            }
        }
        binding.tvUpdate.setOnClickListener {
            // The flag is a local captured by both listeners, so it lives as long as this dialog
            // instance.
            hasDoUpdate = true
            MarketUtil.navigateToAppMarket(activity, true)
        }
    }
}
