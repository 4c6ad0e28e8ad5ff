/*
 * Shows a support chat web page whose URL comes from the "url" extra, finishing at once when it is
 * missing. onCreate sets up the WebView, a confirm-to-leave back handler, and a file chooser
 * launcher. The WebChromeClient turns page alerts, confirms and prompts into AlertDialogs and
 * sends file chooser requests through selectImageLauncher, which hands the picked URIs back to the
 * stored filePathCallback. The WebViewClient and the title check share hasLoadFailed to decide
 * whether to hide the error text and progress bar when a load ends. onDestroy removes the layout
 * listener and destroys the WebView.
 */
package galbedex.lib.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import helper.ActivityHelper
import helper.LayoutChangeListener
import util.ScreenUtils
import galbedex.lib.R
import galbedex.lib.databinding.BasemoduleOnlineCustomerServiceActivityBinding

/**
 * 在线客服页面
 */
open class OnlineCustomerServiceActivity : BaseSimpleBindingActivity<BasemoduleOnlineCustomerServiceActivityBinding>() {

    // 用于处理网页加载失败状态的标志位
    private var hasLoadFailed = false

    // 用于处理文件选择回调的变量
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Lazy so that the same listener instance is both added in onCreate and removed in onDestroy;
     * removal only works with the same instance.
     */
    private val webViewPair by lazy { createWebViewPair() }

    // 注册ActivityResultLauncher
    private lateinit var selectImageLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.basemodule_online_customer_service_activity
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun useTransparentStatusBar(): Boolean {
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is always enabled, so every back press asks for confirmation before
        // finishing, even when the WebView could go back.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {

            /**
             * 当返回按钮被点击时，弹出对话框以确认结束交谈。
             */
            override fun handleOnBackPressed() {
                AlertDialog.Builder(this@OnlineCustomerServiceActivity)
                        .setMessage("确定结束交谈吗？")
                        .setPositiveButton("确定") { _, _ ->
                            finish()
                        }
                    .setNegativeButton("取消", null)
                    .show()
            }
        })
        // The close icon finishes at once, without the confirmation that back presses show.
        binding.ivClose.setOnClickListener {
            onBackButtonClick(it)
        }
        val url = intent.getStringExtra("url") ?: ""
        // Returning here skips all setup below, including registering the launcher, and no page is
        // loaded.
        if (url.isEmpty()) {
            finish()
            return
        }
        // Registered in onCreate because activity result launchers have to be registered before
        // the activity is started.
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFileChooserResult(result)
        }

        val layoutParams = binding.statusBar.layoutParams
        // The status bar placeholder is sized to the real status bar height because the activity
        // uses a transparent status bar.
        layoutParams.height = ScreenUtils.getStatusBarHeight()
        binding.statusBar.layoutParams = layoutParams
        //启用javascript脚本执行
        binding.webView.settings.javaScriptEnabled = true
        //设置允许访问文件数据
        binding.webView.settings.allowFileAccess = true
        //文件URL中的脚本不可访问其他文件URL
        binding.webView.settings.allowFileAccessFromFileURLs = false
        // 文件URL中的脚本不可访问任意来源
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        // No cache is used, so each load fetches fresh content from the network.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        // 显示缩放按钮--用户可缩放变大缩小
        binding.webView.settings.builtInZoomControls = true
        // 隐藏原生的缩放按钮--false隐藏
        binding.webView.settings.displayZoomControls = false
        // 设置自动弹出网页窗口
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 设置内容加载方式：HTTPS页面不加载HTTP脚本
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 支持多窗口打开
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return handleJsDialog(message, result)
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return handleJsDialog(message, result)
            }

            // Prompts reuse the alert path, so no input field is shown and the page receives only
            // the confirm or cancel result.
            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                return onJsAlert(view, url, message, result)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // 处理标题，判断网页是否加载失败
                if (title?.contains("找不到网页") == true || title?.contains("404 Not Found") == true) {
                    view?.stopLoading()
                    hasLoadFailed = true
                    binding.tvErrMsg.text = "加载失败，请检查网络状态"
                    binding.progressBar.visibility = View.GONE
                }
            }

            // 自定义文件选择回调
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // 保存文件选择的回调
                this@OnlineCustomerServiceActivity.filePathCallback = filePathCallback

                // 启动文件选择器
                if (filePathCallback != null && fileChooserParams != null) {
                    // 打开文件选择器
                    selectImageLauncher.launch(fileChooserParams.createIntent())
                    // Returning true means this activity must call onReceiveValue on the callback
                    // later, which onFileChooserResult does.
                    return true
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The flag is reset for each new page, so an earlier failure does not hide the
                // outcome of a later load.
                hasLoadFailed = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The error text and progress bar are hidden only on success, so after a failure
                // the error message stays visible when loading ends.
                if (!hasLoadFailed) {
                    // 如果页面加载成功，隐藏错误文本和进度条
                    binding.tvErrMsg.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failed sub-resources such as images are ignored; a null request is treated as a
                // main-frame failure, because null compared to false is not equal.
                if (request?.isForMainFrame == false) {
                    return
                }
                // 设置标志位为true，表示网页加载失败
                hasLoadFailed = true
                // 加载失败时显示错误文本，并隐藏进度条
                binding.tvErrMsg.text = "加载失败，请检查网络状态"
                binding.progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Every navigation is loaded inside this WebView and true is returned, so links
                // never open an external browser.
                view?.loadUrl(url ?: "")
                return true
            }
        }
        ActivityHelper.init(this)
        binding.webView.viewTreeObserver.addOnGlobalLayoutListener(webViewPair)
        binding.webView.loadUrl(url)
    }

    /**
     * 处理文件选择结果
     */
    private fun onFileChooserResult(result: ActivityResult) {
        // parseResult gives null when the picker was cancelled; passing that on tells the WebView
        // that no file was chosen.
        val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        filePathCallback?.onReceiveValue(uris)
        // Cleared after each use so that a stale callback is never answered twice.
        filePathCallback = null
    }

    /**
     * 关闭页面
     */
    private fun onCloseButtonClick(view: View) {
        finish()
    }

    /**
     * 处理JS弹窗事件
     */
    private fun handleJsDialog(message: String?, result: JsResult?): Boolean {
        showJsMessage(message, result)
        // Always returning true tells the WebView that the app handles the dialog and will call
        // confirm or cancel on the result.
        return true
    }

    /**
     * 展示JS网页提供的弹框消息
     */
    private fun showJsMessage(message: String?, result: JsResult?): Boolean {
        if (message != null) {
            val dialog = AlertDialog.Builder(this@OnlineCustomerServiceActivity)
                .setMessage(message)
                .setPositiveButton("确定") { dialogInterface, which -> onConfirmDialogClick(result, dialogInterface, which) }
                .setCancelable(false)
            // The cancel button is added only when there is a result to cancel.
            if (result != null) {
                dialog.setNegativeButton("取消") { dialogInterface, which -> onCancelJsDialogClick(result, dialogInterface, which) }
            }
            dialog.show()
        }
        return true
    }

    private fun onConfirmDialogClick(result: JsResult?, dialogInterface: DialogInterface?, i: Int) {
        result?.confirm()
    }

    private fun onCancelJsDialogClick(result: JsResult, dialogInterface: DialogInterface?, i: Int) {
        result.cancel()
    }

    private fun onCancelDialogClick(result: JsResult, dialogInterface: DialogInterface?, i: Int) {
        result.cancel()
    }

    /**
     * 按钮点击事件-关闭当前页面
     */
    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun createWebViewPair(): LayoutChangeListener {
        return LayoutChangeListener(binding.webView, binding.webView)
    }

    override fun onDestroy() {
        // The listener is removed before the WebView is destroyed, while its view tree observer is
        // still usable.
        binding.webView.viewTreeObserver.removeOnGlobalLayoutListener(webViewPair)
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * 返回可选的整数值，此处始终为null
     */
    fun getOptionalValue(): Int? {
        return null
    }

}
