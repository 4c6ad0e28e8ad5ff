/*
 * A full-screen dialog that shows a permission-usage explanation on a rounded white card.
 * setExplanation fills the text, and WithExplanationPermissionRequester reads explanationText to
 * decide whether to show the dialog at all.
 */
package galbedex.lib.ui.permission

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup

import app.download.SelectorDrawableBuilder
import util.ScreenUtils
import base.BaseDialog

import galbedex.lib.databinding.BasemodulePermUsageExplanDialogBinding

class PermissionUsageExplanationDialog(
    activity: Activity,
    private val binding: BasemodulePermUsageExplanDialogBinding = BasemodulePermUsageExplanDialogBinding.inflate(activity.layoutInflater),
): BaseDialog<PermissionUsageExplanationDialog>(activity, binding.root) {
    internal val explanationText: CharSequence
        get() = binding.tvExplanation.text ?: ""

    /**
     * Returns this dialog through apply, so the call can be chained.
     */
    fun setExplanation(explanation: String) = apply {
        binding.tvExplanation.text = explanation
    }

    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // White fill and stroke with corners of radius ScreenUtils.dp2pxF(10f).
        binding.content.background = SelectorDrawableBuilder()
            .apply {
                setDefaultSolidColor(Color.WHITE)
                defaultStrokeColor = Color.WHITE
                val r = ScreenUtils.dp2pxF(10f)
                setRadius(r)
            }
            .build()
    }
}
