package galbedex.lib.ui.permission

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup

import cn.wandersnail.commons.helper.s_2
import util.ScreenUtils
import base.BaseDialog

import galbedex.lib.databinding.BasemodulePermUsageExplanDialogBinding

/**
 * Full-screen dialog; explanationText is empty until setExplanation is called.
 */
class PermissionUsageExplanationDialog(
    activity: Activity,
    private val binding: BasemodulePermUsageExplanDialogBinding = BasemodulePermUsageExplanDialogBinding.inflate(activity.layoutInflater),
): BaseDialog<PermissionUsageExplanationDialog>(activity, binding.root) {
    internal val explanationText: CharSequence
        get() = binding.e.text ?: ""

    fun setExplanation(explanation: String) = apply {
        binding.e.text = explanation
    }

    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // White fill and stroke with radius ScreenUtils.dp2pxF(10f) passed to both g and k.
        binding.d.background = s_2()
            .apply {
                s(Color.WHITE)
                u(Color.WHITE)
                val r = ScreenUtils.dp2pxF(10f)
                g(r)
                k(r)
            }
            .build()
    }
}
