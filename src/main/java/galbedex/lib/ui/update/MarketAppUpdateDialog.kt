package galbedex.lib.ui.update

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import cn.wandersnail.commons.util.g_2
import util.ScreenUtils
import base.BaseDialog

import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBinding
import galbedex.lib.entity.VersionOnMarket
import galbedex.lib.utils.MarketUtil

/**
 * newFeature stays hidden when blank.
 */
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
        binding.i.text = newFeature
        if (newFeature.isNotBlank()) {
            binding.i.visibility = View.VISIBLE
            binding.g.visibility = View.VISIBLE
        }
        // Set by the n button so leaving after going to the market skips the reminder delay.
        var hasDoUpdate = false
        binding.e.setOnClickListener {
            dismiss()
            // A forced update exits the app rather than navigating.
            if (verOnMarket.forceUpdate == true) {
                callback.callExitApp()
            } else {
                if (!hasDoUpdate) {
                    // 设置为该版本的10天后提醒
                    AppUpdateUtil.setPromptNextTime(
                        verOnMarket.version!!,
                        g_2.u(System.currentTimeMillis()) + 10 * 24 * 60 * 60 * 1000
                    )
                }
                callback.callNavigate()
            }
        }
        binding.n.setOnClickListener {
            hasDoUpdate = true
            MarketUtil.navigateToAppMarket(activity, true)
        }
    }
}
