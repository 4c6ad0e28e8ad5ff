/*
 * Drives the refund flow from three buttons: start a refund, query, or open past requests. A
 * refund click goes straight to the rules step when the app config skips the auto-refund check or
 * the view model allows a direct refund. Otherwise a RefundApplyDialog collects a phone number and
 * a reason, and a successful application leads to the same rules step. The rules step refunds at
 * once when a full refund is allowed. Otherwise it shows the configured instructions with the
 * estimated amount and refunds only after the user confirms. One LoadingDialog serves both the
 * refunding flag and the applying flag.
 */
package galbedex.lib.ui.order

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import java.text.DecimalFormat
import ui.click.RefundApplyDialog
import util.ToastUtils
import galbedex.lib.AppResources
import galbedex.lib.databinding.RefundFragmentBinding
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.ui.WebViewActivity
import galbedex.lib.utils.AppUtils

class RefundFragment : BaseBindingFragment<RefundViewModel, RefundFragmentBinding>() {

	override fun getLayoutId(): Int = AppResources.LayoutResources.refund_fragment

	override fun getViewModelClass(): Class<RefundViewModel> = RefundViewModel::class.java

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.viewModel = viewModel
		binding.tvRefund.setOnClickListener { v -> onRefundClick(this, v) }
		binding.tvQuery.setOnClickListener { v -> onQueryClick(this, v) }
		binding.tvMyRequests.setOnClickListener { v -> onRefundRecordClick(this, v) }
		val refundLoadingDialog = LoadingDialog(requireActivity())
		// Not cancelable, so the user cannot dismiss it while a request runs. It closes only when
		// a flag turns false or null.
		refundLoadingDialog.setCancelable(false);
		// Both observers drive the same dialog, so the flag that changed last decides its state.
		// If one flag turns false while the other is still true, the dialog closes.
		viewModel.refundLoading.observe(viewLifecycleOwner, Observer { loading -> onRefundLoadingChanged(refundLoadingDialog, loading) })
		viewModel.applyingRefund.observe(viewLifecycleOwner, Observer { loading -> onApplyLoadingChanged(refundLoadingDialog, loading) })
	}

	fun showRefundRules() {
		// A full refund skips the rules dialog. On success the user sees a toast, not a dialog.
		if (viewModel.canFullRefund) {
			viewModel.refund { success, msg -> onRefundResult(this, success, msg) }
			return
		}
		val message = StringBuilder()
		// If the config, its refund config or the instructions are missing, the message holds only
		// the estimated amount.
		AppUtils.getAppConfig()?.refundConfig?.refundInstructions?.let {
			message.append(it)
		}
		// The "0.##" pattern drops trailing zeros and rounds to two places: 12.0 shows as 12, 12.5
		// as 12.5 and 3.456 as 3.46.
		message.append("\n\n")
				.append("预计退款金额：${DecimalFormat("0.##").format(viewModel.computeRefundAmount())}元")
		// The buttons get null listeners here and real ones after show(), because getButton
		// returns the buttons only once the dialog is shown. Listeners set directly also replace
		// the auto-dismiss, so the agreement button leaves the rules dialog open.
		val dialog = AlertDialog.Builder(requireActivity())
				.setTitle("退款规则")
				.setMessage(message.toString())
				.setPositiveButton("同意并退款", null)
				.setNegativeButton("取消", null)
				.setNeutralButton("用户协议", null)
				.create()
		dialog.setCancelable(false)
		dialog.show()
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view -> confirmRefund(dialog, this, view) }
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { view -> openAgreementPage(this, view) }
	}

	companion object {

		/**
		 * Dismisses the rules dialog before the refund starts. The outcome is then reported in a
		 * dialog.
		 */
		@JvmStatic
		fun confirmRefund(dialog: AlertDialog, fragment: RefundFragment, view: View) {
			dialog.dismiss()
			fragment.viewModel.refund { success, msg -> onConfirmedRefundResult(fragment, success, msg) }
		}

		@JvmStatic
		fun onConfirmedRefundResult(fragment: RefundFragment, success: Boolean, msg: String) {
			if (success) {
				AlertDialog.Builder(fragment.requireActivity())
						.setMessage("退款成功，款项原路返回，预计5分钟内到账，请注意查收")
						.setPositiveButton("关闭", null)
						.setCancelable(false).show()
			} else {
				AlertDialog.Builder(fragment.requireActivity())
						.setTitle("退款失败")
						.setMessage(msg)
						.setPositiveButton("关闭", null)
						.setCancelable(false).show()
			}
		}

		@JvmStatic
		fun openAgreementPage(fragment: RefundFragment, view: View) {
			val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
			intent.putExtra("title_text", "用户协议")
			intent.putExtra("url", AppUtils.getAgreementUrl())
			fragment.startActivity(intent)
		}

		@JvmStatic
		fun onRefundResult(fragment: RefundFragment, success: Boolean, msg: String) {
			if (success) {
				ToastUtils.show("退款成功，款项原路返回，预计5分钟内到账，请注意查收")
			} else {
				AlertDialog.Builder(fragment.requireActivity())
						.setTitle("退款失败")
						.setMessage(msg)
						.setPositiveButton("关闭", null)
						.setCancelable(false).show()
			}
		}

		@JvmStatic
		fun handleRefundClick(fragment: RefundFragment, view: View) {
			// Ignores clicks while the view model reports loading, so repeated taps do not start a
			// second flow.
			if (fragment.viewModel.loading.value == true) return
			val appConfig = AppUtils.getAppConfig()
			// True only when the config exists and the flag is exactly true. A missing refund
			// config counts as false.
			val ignoreAuth = appConfig != null && appConfig.refundConfig?.ignoreAutoRefundConfigCheck == true
			if (ignoreAuth || fragment.viewModel.canRefundDirectly) {
				fragment.showRefundRules()
			} else {
				// The dialog passes the phone number and reason to requestRefund, and its result
				// goes to onApplyResult.
				RefundApplyDialog(fragment.requireActivity(), { phone: String, reason: String ->
					fragment.viewModel.requestRefund(fragment.requireActivity(), phone, reason) { success: Boolean, errMsg: String ->
						onApplyResult(fragment, success, errMsg)
					}
				}).show()
			}
		}

		@JvmStatic
		fun onRefundClick(fragment: RefundFragment, view: View) {
			handleRefundClick(fragment, view)
		}

		@JvmStatic
		fun onApplyResult(fragment: RefundFragment, success: Boolean, errMsg: String) {
			if (success) {
				fragment.showRefundRules()
			} else {
				val builder = AlertDialog.Builder(fragment.requireActivity())
						.setTitle("申请结果")
						.setMessage(errMsg)
						.setPositiveButton("关闭", null)
						.setCancelable(false)
				// The agreement button is added only when the error text mentions the user
				// agreement.
				if (errMsg.contains("用户协议")) {
					builder.setNeutralButton("《用户协议》") { dialog, which ->
						onAgreementDialogClick(fragment, dialog, which)
					}
				}
				builder.show()
			}
		}

		@Suppress("UNUSED_PARAMETER")
		@JvmStatic
		fun onAgreementDialogClick(fragment: RefundFragment, dialog: DialogInterface, which: Int) {
			val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
			intent.putExtra("title_text", "用户协议")
			intent.putExtra("url", AppUtils.getAgreementUrl())
			fragment.startActivity(intent)
		}

		@JvmStatic
		fun onQueryClick(fragment: RefundFragment, view: View) {
			fragment.viewModel.query()
		}

		@Suppress("UNUSED_PARAMETER")
		@JvmStatic
		fun onRefundRecordClick(fragment: RefundFragment, view: View) {
			fragment.startActivity(Intent(fragment.requireContext(), MyRefundRequestActivity::class.java))
		}

		@JvmStatic
		fun onRefundLoadingChanged(dialog: LoadingDialog, loading: Boolean?) {
			// A null value counts as not loading and dismisses the dialog.
			if (loading == true) {
				dialog.setMessage("退款中...")
				dialog.show()
			} else {
				dialog.dismiss()
			}
		}

		@JvmStatic
		fun onApplyLoadingChanged(dialog: LoadingDialog, loading: Boolean?) {
			// A null value counts as not loading and dismisses the dialog.
			if (loading == true) {
				dialog.setMessage("退款申请中...")
				dialog.show()
			} else {
				dialog.dismiss()
			}
		}
	}
}
