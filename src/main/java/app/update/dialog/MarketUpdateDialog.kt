/*
 * Shows a non-cancelable update prompt for a version found on the app market, 85% of the screen
 * wide and as tall as its content. The new-feature text and its label are shown only when that
 * text is not blank. Tapping update opens the market, while closing either exits the app for a
 * forced update or defers the prompt and then navigates on.
 */
package app.update.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBinding
import galbedex.lib.entity.VersionOnMarket
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.ui.update.AppUpdateUtil
import galbedex.lib.utils.MarketUtil
import base.BaseDialog
import util.ScreenUtils
import util.TimeUtils

class MarketUpdateDialog(
    activity: Activity,
    private val verOnMarket: VersionOnMarket,
    callback: AppUpdateCallback,
    newFeature: String = "",
    binding: BasemoduleMarketAppUpdateDialogBinding = BasemoduleMarketAppUpdateDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<MarketUpdateDialog>(activity, binding.root, 0) {

    init {
        setSize((ScreenUtils.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)

        binding.tvNewFeature.text = newFeature
        if (newFeature.isNotBlank()) {
            binding.tvNewFeature.visibility = View.VISIBLE
            binding.labelNewFeature.visibility = View.VISIBLE
        }

        // Shared by both listeners; only the update button sets it, so closing after a market
        // visit skips the deferral.
        var marketOpened = false
        binding.ivClose.setOnClickListener {
            dismiss()
            // A null forceUpdate counts as not forced.
            if (verOnMarket.forceUpdate == true) {
                callback.callExitApp()
                return@setOnClickListener
            }

            // The deferral counts from the start of today rather than from the current moment.
            if (!marketOpened) {
                // 864000000 ms = 10 days
                AppUpdateUtil.setPromptNextTime(
                    verOnMarket.version!!,
                    TimeUtils.getDayStart(System.currentTimeMillis()) + 864000000
                )
            }

            callback.callNavigate()
        }
        binding.tvUpdate.setOnClickListener {
            marketOpened = true
            MarketUtil.navigateToAppMarket(activity, true)
        }
    }
}
