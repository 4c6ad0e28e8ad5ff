/*
 * Builds a payment-method picker dialog from a list of PayMethodCtrl entries and reports the
 * chosen payMethod to a listener. The constructor inflates one PayMethodItemBinding per entry,
 * places it by displayType, sets the initial selection and wires the click handlers. Those
 * handlers live in the companion object and take the dialog and the shared allMethods list as
 * parameters. Selection is held only in each item binding's selected flag, and the agreement state
 * only in the dialog binding's agree flag; confirmPay reads both before dismissing.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.github.dormedor.databinding.PayMethodItemBinding
import com.github.dormedor.databinding.SelectPayMethodDialogBinding
import base.BaseDialog
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.ui.WebViewActivity
import galbedex.lib.utils.AppUtils
import app.span.NoUnderlineSpan
import com.ixsaza.location.R
import util.ScreenUtils
import util.ToastUtils

class PayMethodDialog(
    activity: Activity, payMethodCtrlList: List<PayMethodCtrl>,
    val binding: SelectPayMethodDialogBinding = SelectPayMethodDialogBinding.inflate(activity.layoutInflater),
) : BaseDialog<PayMethodDialog>(activity, binding.root, 0) {

    /**
     * Left null, confirming still dismisses the dialog but reports nothing.
     */
    var listener: PayMethodSelectListener? = null


    init {
        setSize(ScreenUtils.getScreenWidth(), -2)
        setCancelable(false)
        setGravity(80)
        setAnimation(R.style.DialogAnimFromBottom)
        binding.closeIcon.setOnClickListener { onCloseClick(this, it) }
        // True only when the app config exists and its flag is exactly true; a null config or null
        // flag means confirm skips the agreement check.
        val showAgree = AppUtils.getAppConfig()?.userAgreementCheckedRequiredWhenPaying == true
        binding.showAgree = showAgree

        val wechat = PayMethodItemBinding.inflate(activity.layoutInflater)
        val alipay = PayMethodItemBinding.inflate(activity.layoutInflater)
        wechat.payMethod = 0
        alipay.payMethod = 1

        // 检查是否有标记为 RECOMMEND 的支付方式
        val hasRecommended = payMethodCtrlList.any { it.displayType == "RECOMMEND" }

        val allMethods = ArrayList<PayMethodItemBinding>()
        // Every RECOMMEND entry starts selected; if there is none, only index 0 does. Example:
        // [NORMAL, RECOMMEND, IN_MORE] selects only the second item, and [NORMAL, IN_MORE] selects
        // the first.
        payMethodCtrlList.forEachIndexed { index, it ->
            val payMethodItem = PayMethodItemBinding.inflate(activity.layoutInflater)
            payMethodItem.payMethod = it.payMethod
            payMethodItem.recommend = it.displayType == "RECOMMEND"
            
            // 选中逻辑：如果有 RECOMMEND 项则选中 RECOMMEND 项，否则选中第一项
            val isSelected = if (payMethodItem.recommend == true) {
                true
            } else if (hasRecommended) {
                false
            } else {
                index == 0
            }
            
            payMethodItem.selected = isSelected
            
            val view = payMethodItem.root
            // IN_MORE items go into wechatOption and make loadingContainer and alipayLabel
            // visible, so the expander appears only when such an entry exists. Any displayType
            // other than these three is kept in allMethods but added to no container.
            when (it.displayType) {
                "IN_MORE" -> {
                    binding.loadingContainer.visibility = View.VISIBLE
                    binding.alipayLabel.visibility = View.VISIBLE
                    binding.wechatOption.addView(view)
                }
                "RECOMMEND" -> {
                    // 推荐方式显示在主页面
                    binding.agreementLayout.addView(view)
                }
                "NORMAL" -> {
                    // 普通方式显示在主页面
                    binding.agreementLayout.addView(view)
                }
            }
            // Applies the bound flags immediately so the initial selection shows without waiting
            // for the next frame.
            payMethodItem.executePendingBindings()
            // The click lambda captures the same allMethods list that later iterations keep
            // filling, so a click sees every item.
            allMethods.add(payMethodItem)
            // 为所有支付方式添加点击事件
            view.setOnClickListener { v -> selectPayMethod(allMethods, it, v) }
        }
        // 设置点击事件
        binding.loadingContainer.setOnClickListener { showPayMethodList(this, it) }
        binding.confirmButton.setOnClickListener { confirmPay(payMethodCtrlList, showAgree, this, allMethods, it) }
        // alipayOption and the agreement text both flip the same agree flag.
        binding.alipayOption.setOnClickListener { toggleAgreementCheck(this, it) }
        binding.titleText.setOnClickListener { toggleAgreementState(this, it) }

        val spannableStringBuilder = SpannableStringBuilder()
        val format =
            binding.titleText.text
        spannableStringBuilder.append(format)
        val userAgreementSpan = UserAgreementClickSpan(activity)
        val privacyPolicySpan = PrivacyPolicyClickSpan(activity)
        // The title text must contain both phrases; each span covers the four characters from the
        // phrase's start, e.g. a phrase found at index 7 gets span 7 to 11.
        var start = format.indexOf("用户协议")
        val end = start + 4
        spannableStringBuilder.setSpan(userAgreementSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        start = format.indexOf("隐私政策")
        spannableStringBuilder.setSpan(privacyPolicySpan, start, start + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.titleText.text = spannableStringBuilder
        // LinkMovementMethod routes taps inside titleText to the spans' onClick; without it the
        // links would not respond.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        // 展开支付方式列表
        private fun showPayMethodList(dialog: PayMethodDialog, view: View) {
            val binding = dialog.binding
            // Expands only once: when wechatOption is already visible the tap does nothing, and no
            // handler collapses it again.
            if (binding.wechatOption.visibility != View.VISIBLE) {
                binding.wechatOption.visibility = View.VISIBLE
                binding.alipayLabel.visibility = View.GONE
                binding.agreeText.visibility = View.VISIBLE
            }
        }

        private fun selectPayMethod(
            allMethods: ArrayList<PayMethodItemBinding>,
            payMethodCtrlItem: PayMethodCtrl,
            view: View,
        ) {
            // 只允许选中一个支付方式
            allMethods.forEach {
                // Marks every item whose payMethod equals the clicked entry's, so the clicked row
                // becomes selected and the others clear.
                it.selected = it.payMethod == payMethodCtrlItem.payMethod
                it.executePendingBindings()
            }
        }

        private fun confirmPay(
            payMethodCtrlList: List<PayMethodCtrl>, showAgree: Boolean, dialog: PayMethodDialog,
            allMethods: ArrayList<PayMethodItemBinding>,
            view: View,
        ) {
            // With an empty list nothing is dismissed or reported; only a toast is shown.
            if (payMethodCtrlList.isEmpty()) {
                ToastUtils.show("没有可用的支付方式")
                return
            }

            // 检查是否同意协议
            if (showAgree && dialog.binding.agree != true) {
                ToastUtils.show("请先勾选同意《隐私政策》和《用户协议》")
                return
            }

            dialog.dismiss()

            // 找到当前选中的支付方式
            val selectedIndex =
                allMethods.find { it.selected == true }?.payMethod
                    ?: 0
            // Passes the selected item's payMethod value, not its list position, and 0 when
            // nothing is selected.
            dialog.listener?.onPayMethodSelected(selectedIndex)
        }

        private fun onCloseClick(dialog: PayMethodDialog, view: View) {
            dialog.dismiss()
        }

        private fun toggleAgreementCheck(dialog: PayMethodDialog, view: View) {
            val binding1 = dialog.binding
            val isChecked = binding1.agree == true
            binding1.agree = !isChecked
        }

        private fun toggleAgreementState(dialog: PayMethodDialog, view: View) {
            val binding1 = dialog.binding
            val isChecked = binding1.agree == true
            binding1.agree = !isChecked
        }
    }

    // 用户协议点击事件
    private class UserAgreementClickSpan(val activity: Activity) : NoUnderlineSpan(0) {
        /**
         * Opens WebViewActivity with the title and the agreement URL from AppUtils as intent
         * extras; the privacy span below does the same with the policy URL.
         */
        override fun onClick(view: View) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title_text", "用户协议")
            intent.putExtra("url", AppUtils.getAgreementUrl())
            activity.startActivity(intent)
        }
    }

    // 隐私政策点击事件
    private class PrivacyPolicyClickSpan(val activity: Activity) : NoUnderlineSpan(0) {
        override fun onClick(view: View) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title_text", "隐私政策")
            intent.putExtra("url", AppUtils.getPolicyUrl())
            activity.startActivity(intent)
        }
    }

    interface PayMethodSelectListener {
        fun onPayMethodSelected(index: Int)
    }
}
