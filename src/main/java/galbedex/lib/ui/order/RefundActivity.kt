/*
 * Shows the refund screen's title bar in a light-mode activity with a transparent status bar. The
 * title comes from the "title_text" extra. The back button goes through the static onBackClick,
 * which finishes the given activity.
 */
package galbedex.lib.ui.order

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import util.ScreenUtils
import galbedex.lib.AppResources
import galbedex.lib.databinding.BasemoduleRefundActivityBinding
import galbedex.lib.ui.BaseSimpleBindingActivity

class RefundActivity : BaseSimpleBindingActivity<BasemoduleRefundActivityBinding>() {

	override fun getLayoutId(): Int {
		return AppResources.LayoutResources.basemodule_refund_activity
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.ivBack.setOnClickListener { view -> onBackClick(this, view) }
		// getStringExtra returns null when the extra is missing, so the default refund-application
		// title applies.
		binding.tvTitle.text = intent.getStringExtra("title_text") ?: "退款申请"
		// Push the title bar below the transparent status bar
		val params = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
		// The margin is the status bar height minus 6 dp, as on the refund-request list screen.
		params.topMargin = ScreenUtils.getStatusBarHeight() - ScreenUtils.dp2px(6f)
	}

	override fun useLightMode(): Boolean = true

	override fun useTransparentStatusBar(): Boolean = true

	companion object {

		@JvmStatic
		fun onBackClick(activity: RefundActivity, view: View) {
			activity.finish()
		}
	}
}
