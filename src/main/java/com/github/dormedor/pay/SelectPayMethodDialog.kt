/*
 * Bottom-anchored dialog that turns a list of pay-method entries into selectable rows and reports
 * the chosen method code to a listener when confirm is tapped. All setup runs in init: each entry
 * becomes a row placed by its displayType, and every row goes into one shared list that the click
 * handlers and confirm read. Rows of type IN_MORE sit in a container that stays hidden until the
 * expander is tapped. When the app config demands it, confirm is blocked until the agree flag is
 * toggled on. Two phrases of the title text become spans that open web pages.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import util.ToastUtils
import util.ScreenUtils
import base.BaseDialog

import com.ixsaza.location.R
import com.github.dormedor.databinding.PayMethodItemBinding
import com.github.dormedor.databinding.SelectPayMethodDialogBinding

import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.ui.WebViewActivity
import galbedex.lib.ui.text.NoUnderLineClickableSpan
import galbedex.lib.utils.AppUtils

class SelectPayMethodDialog(
    activity: Activity,
    payMethodCtrlList: List<PayMethodCtrl>,
    val binding: SelectPayMethodDialogBinding = SelectPayMethodDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<SelectPayMethodDialog>(activity, binding.root) {
    /**
     * Called once, after dismiss, on a confirm that passes both checks; if it is null the
     * selection is dropped.
     */
    var listener: OnPayMethodSelectListener? = null

    init {
        setSize(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setGravity(Gravity.BOTTOM)
        setAnimation(R.style.DialogAnimFromBottom)
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        // A null config or null flag counts as not required, because only an exact true passes.
        val mustAgree = AppUtils.getAppConfig()?.userAgreementCheckedRequiredWhenPaying == true
        binding.showAgree = mustAgree
        val payMethodHolder = PayMethodItemBinding.inflate(activity.layoutInflater)
        val payMethodCrypto = PayMethodItemBinding.inflate(activity.layoutInflater)
        payMethodHolder.payMethod = 0
        payMethodCrypto.payMethod = 1
        // Decides the default selection: with no RECOMMEND entry, the first entry starts selected.
        var hasRecommend = payMethodCtrlList.indexOfFirst { it.displayType == "RECOMMEND" } != -1
        val list = ArrayList<PayMethodItemBinding>()
        payMethodCtrlList.forEachIndexed { index, item ->
            val payMethodViewHolder = PayMethodItemBinding.inflate(activity.layoutInflater)
            payMethodViewHolder.payMethod = item.payMethod
            val recommend = item.displayType == "RECOMMEND"
            payMethodViewHolder.recommend = recommend
            // Example: types [NORMAL, RECOMMEND] select index 1, while [NORMAL, NORMAL] select
            // index 0.
            payMethodViewHolder.selected = recommend || (!hasRecommend && index == 0)
            val view = payMethodViewHolder.root
            // normal 和 recommend都显示在普通列表中
            when (item.displayType) {
                "NORMAL" -> {
                    binding.agreementLayout.addView(view)
                }

                "RECOMMEND" -> {
                    binding.agreementLayout.addView(view)
                }

                "IN_MORE" -> {
                    // Any IN_MORE entry reveals the expander and its label, while the rows stay in
                    // the collapsed container.
                    binding.loadingContainer.visibility = View.VISIBLE
                    binding.alipayLabel.visibility = View.VISIBLE
                    binding.wechatOption.addView(view)
                }
            }
            // Pushes the new variable values into the views right away instead of on the next
            // frame.
            payMethodViewHolder.executePendingBindings()
            // The list keeps input order, so confirm and updateSelection see rows in the same
            // order as payMethodCtrlList.
            list.add(payMethodViewHolder)
            view.setOnClickListener {
                updateSelection(list, item, it)
            }
        }
        binding.loadingContainer.setOnClickListener {
            // Acts only once: after the container is visible, later taps change nothing.
            if (binding.wechatOption.visibility != View.VISIBLE) {
                binding.wechatOption.visibility = View.VISIBLE
                binding.alipayLabel.visibility = View.GONE
                binding.agreeText.visibility = View.VISIBLE
            }
        }
        binding.confirmButton.setOnClickListener {
            if (payMethodCtrlList.isEmpty()) {
                ToastUtils.show("没有可用的支付方式")
                return@setOnClickListener
            }
            // agree may be null, and only true passes, so an untouched checkbox blocks confirm.
            if (mustAgree && binding.agree != true) {
                ToastUtils.show("请先勾选同意《隐私政策》和《用户协议》")
                return@setOnClickListener
            }
            dismiss()
            // The first selected row in list order wins; if none is selected, method code 0 is
            // reported.
            val selected = list.firstOrNull { it.selected == true }
            listener?.onSelected(selected?.payMethod ?: 0)
        }

        binding.alipayOption.setOnClickListener {
            // Flips the flag, and null becomes true; the title text below toggles it the same way.
            binding.agree = binding.agree != true
        }
        binding.titleText.setOnClickListener {
            binding.agree = binding.agree != true
        }
        // Spans go on a copy of the current text, which is then set back on titleText.
        val selectableText = SpannableStringBuilder()
        selectableText.append(binding.titleText.text)
        val agreeClickSpan = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("title_text", "用户协议")
                    putExtra("url", AppUtils.getAgreementUrl())
                })
            }
        }
        val policyClickSpan = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("title_text", "隐私政策")
                    putExtra("url", AppUtils.getPolicyUrl())
                })
            }
        }
        binding.titleText.text.apply {
            val start = indexOf("用户协议")
            // The end is start plus 4, the character length of each phrase searched for.
            selectableText.setSpan(agreeClickSpan, start, start + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val start1 = indexOf("隐私政策")
            selectableText.setSpan(policyClickSpan, start1, start1 + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.titleText.text = selectableText
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * Single-choice rule: every row whose payMethod equals the tapped entry's becomes selected
         * and all others are cleared, so rows sharing a code stay selected together.
         */
        private fun updateSelection(itemBindings: List<PayMethodItemBinding>, source: PayMethodCtrl, view: View) {
            itemBindings.forEach {
                it.selected = it.payMethod == source.payMethod
                it.executePendingBindings()
            }
        }
    }

    fun interface OnPayMethodSelectListener {
        fun onSelected(payMethod: Int)
    }
}
