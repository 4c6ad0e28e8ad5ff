/*
 * Shows a consent dialog sized to 87% of screen width and 75% of height. Its two buttons dismiss
 * it and report false or true through resultCallback. showPolicyContent fills the text, falling
 * back to built-in wording when given an empty string, and turns the agreement and policy titles
 * into links that open WebViewActivity pages. resultCallback defaults to a no-op, so it should be
 * assigned before the user can tap a button.
 */
package policy

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.ixsaza.location.databinding.PolicyDialogBinding
import base.BaseDialog
import app.maps.ActivityNavigator
import galbedex.lib.utils.AppUtils
import app.span.NoUnderlineSpan
import util.ScreenUtils

class PolicyDialog(activity: Activity, private val binding: PolicyDialogBinding = PolicyDialogBinding.inflate(activity.layoutInflater)) : BaseDialog<PolicyDialog>(activity, binding.root, 0) {

  /** 结果回调 */
  var resultCallback: (Boolean) -> Unit = {}

  init {
    // toInt truncates, so a 1080 x 2400 screen gives 939 x 1800.
    setSize((ScreenUtils.getScreenWidth() * .87).toInt(), (ScreenUtils.getScreenHeight() * .75).toInt())
    // 点击不同意
    binding.negative.setOnClickListener {
      dismiss()
      resultCallback.invoke(false)
    }
    // 点击同意
    binding.positive.setOnClickListener {
      dismiss()
      resultCallback.invoke(true)
    }
  }

  fun showPolicyContent(content: String) {
    val builder = SpannableStringBuilder()
    var content = content
    if (content.isEmpty()) {
      content = "为向您提供更好的服务，我们可能会收集您的个人信息，并承诺将根据您的意愿和相关法律，严格保管并谨慎使用您的个人信息。我们使用的一些第三方SDK会在静默或后台情况下获取您的设备信息，如设备标识符（Android ID、OAID等相关信息）、应用信息（应用崩溃信息、通知开关状态、软件列表等相关信息）、设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息）。获取这些信息的SDK名称和其具体使用目的，以及其他隐私相关信息使用情况我们已在《隐私政策》和《用户协议》中说明，请在使用本应用前认真阅读。\n" + "阅读后如果同意我们的政策，请点击下方“同意”按钮开始我们的服务；否则点击“不同意”退出应用，我们不会收集任何您的信息。\n" + "在必要的时候我们会向您询问是否授权您的如下权限：\n" + "1、位置信息：用于地图显示实时位置，路线规划等。\n" + "上述权限均不会默认或强制开启收集信息，请放心授权。"
    }
    builder.append(content)

    // Each span opens the matching AppUtils URL in a WebView titled with the same words as the
    // link.
    val agreementSpan = object : NoUnderlineSpan(0) {
      override fun onClick(widget: View) {
        ActivityNavigator.openWebView(activity, AppUtils.agreementUrl, "用户协议")
      }
    }
    val policySpan = object : NoUnderlineSpan(0) {
      override fun onClick(widget: View) {
        ActivityNavigator.openWebView(activity, AppUtils.policyUrl, "隐私政策")
      }
    }

    // 书名号连同名称共 6 个字符
    val agreementClick: Int = content.indexOf("《用户协议》")
    // indexOf finds only the first occurrence. A missing title yields -1 and gets no link.
    if (agreementClick >= 0) {
      builder.setSpan(agreementSpan, agreementClick, agreementClick + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    val policyClick: Int = content.indexOf("《隐私政策》")
    if (policyClick >= 0) {
      builder.setSpan(policySpan, policyClick, policyClick + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    binding.content.text = builder
    // The movement method lets taps on the spans reach their onClick handlers.
    binding.content.movementMethod = LinkMovementMethod.getInstance()
  }
}
