/*
 * Builds a full-screen dialog whose content panel gets a white, rounded background made in code.
 * withText sets the explanation and returns the dialog for chaining. text reads the explanation
 * back, and PermissionHelper checks it before showing the dialog.
 */
package app.permission

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import app.download.SelectorDrawableBuilder
import util.ScreenUtils
import galbedex.lib.databinding.BasemodulePermUsageExplanDialogBinding
import base.BaseDialog

class PermissionExplainDialog(
    activity: Activity,
    val binding: BasemodulePermUsageExplanDialogBinding = BasemodulePermUsageExplanDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<PermissionExplainDialog>(activity, binding.root, 0) {

    init {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 写入默认Drawable
        val drawableBuilder = SelectorDrawableBuilder()
        drawableBuilder.setDefaultSolidColor(Color.WHITE)
        drawableBuilder.setPressedSolidColor(Color.WHITE)
        // Ten dp converted to pixels, e.g. 30 px at density 3, is applied to all four corners.
        val radius = ScreenUtils.dp2pxF(10f)
        drawableBuilder.setTopLeft(radius)
        drawableBuilder.setTopRight(radius)
        drawableBuilder.setBottomRight(radius)
        drawableBuilder.setBottomLeft(radius)
        binding.content.background = drawableBuilder.build()
    }

    val text: CharSequence
        get() = binding.tvExplanation.text ?: ""

    fun withText(value: String) = this.apply {
        binding.tvExplanation.text = value
    }
}
