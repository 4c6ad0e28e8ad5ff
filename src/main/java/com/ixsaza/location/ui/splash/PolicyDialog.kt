/*
 * Shows a fixed-size consent dialog whose two buttons close it and report the choice through
 * listener: false for negative, true for positive. setContent fills the text view, falling back to
 * a built-in Chinese notice when given an empty string. It turns the first occurrence of each
 * bracketed agreement and policy title into a clickable span that opens WebViewActivity through
 * JumpUtils.goWebView. listener must be assigned before a button is pressed, or the default empty
 * lambda ignores the choice.
 */
package com.ixsaza.location.ui.splash

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import util.ScreenUtils
import base.BaseDialog
import com.ixsaza.location.databinding.PolicyDialogBinding
import com.ixsaza.location.utis.JumpUtils
import galbedex.lib.ui.text.NoUnderLineClickableSpan
import galbedex.lib.utils.AppUtils

class PolicyDialog(
    activity: Activity,
    private val binding: PolicyDialogBinding = PolicyDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<PolicyDialog>(activity, binding.root) {

    var listener: (Boolean) -> Unit = {}

    init {
        // The dialog is sized to 87% of the value from ScreenUtils.getScreenWidth() and 75% of the value from
        // ScreenUtils.getScreenHeight(), truncated to ints.
        setSize((ScreenUtils.getScreenWidth() * 0.87).toInt(), (ScreenUtils.getScreenHeight() * 0.75).toInt())
        binding.negative.setOnClickListener {
            // Dismissing before notifying means the listener never runs while the dialog is still
            // showing.
            dismiss()
            listener(false)
        }
        binding.positive.setOnClickListener {
            dismiss()
            listener(true)
        }
    }

    fun setContent(content: String) {
        val builder = SpannableStringBuilder()
        // ifEmpty replaces only an exactly empty string, so a string of spaces is shown as given.
        val text = content
            .ifEmpty {
                "为向您提供更好的服务，我们可能会收集您的个人信息，并承诺将根据您的意愿和相关法律，严格保管并谨慎使用您的个人信息。我们使用的一些第三方SDK会在静默或后台情况下获取您的设备信息，如设备标识符（IMEI、IDFA、Android ID、MAC、OAID、IMSI等相关信息）、应用信息（应用崩溃信息、通知开关状态、软件列表等相关信息）、设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息）。获取这些信息的SDK名称和其具体使用目的，以及其他隐私相关信息使用情况我们已在《隐私政策》和《用户协议》中说明，请在使用本应用前认真阅读。\n阅读后如果同意我们的政策，请点击下方“同意”按钮开始我们的服务；否则点击“不同意”退出应用，我们不会收集任何您的信息。\n在必要的时候我们会向您询问是否授权您的如下权限：\n1、位置信息：用于地图显示实时位置，路线规划等。\n上述权限均不会默认或强制开启收集信息，请放心授权。"
            }
        builder.append(text)
        val agreementSpan = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.goWebView(activity, AppUtils.getAgreementUrl(), "用户协议")
            }
        }

        val policySpan = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.goWebView(activity, AppUtils.getPolicyUrl(), "隐私政策")
            }
        }

        val agreementWords = "《用户协议》"
        // indexOf finds only the first occurrence, and a title absent from the text gets no span,
        // so custom content without these titles shows no links.
        var index = text.indexOf(agreementWords)
        if (index >= 0) {
            builder.setSpan(
                agreementSpan,
                index,
                index + agreementWords.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        val policyWords = "《隐私政策》"
        index = text.indexOf(policyWords)
        if (index >= 0) {
            builder.setSpan(
                policySpan,
                index,
                index + policyWords.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        binding.content.text = builder
        // Without LinkMovementMethod the spans would still render, but taps would not reach their
        // onClick.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
    }
}
