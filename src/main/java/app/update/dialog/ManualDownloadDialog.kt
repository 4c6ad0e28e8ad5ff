package app.update.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.dormedor.auth.LogHelper
import galbedex.lib.databinding.BasemoduleManualDownPgyerAppDialogBinding
import galbedex.lib.ui.update.ManualDownPgyerAppCallback
import base.BaseDialog
import util.ScreenUtils

@Suppress("unused")
@SuppressLint("SetJavaScriptEnabled")
class ManualDownloadDialog(
    activity: Activity,
    val binding: BasemoduleManualDownPgyerAppDialogBinding = BasemoduleManualDownPgyerAppDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<ManualDownloadDialog>(activity, binding.root, 0) {
    private var callback: ManualDownPgyerAppCallback? = null

    init {
        setSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        setCancelable(false)

        setupWebView()
        // 初始化点击事件
        binding.ivClose.setOnClickListener {
            dismiss()
            callback?.onCancel()
            callback = null // Softly release the callback
        }
    }

    /**
     * 初始化 webView
     * */
    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true // 设置与Js交互的权限
            allowFileAccess = true // 允许访问文件
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true) // 设置可以支持缩放
            useWideViewPort = true; //将图片调整到适合webView的大小
            domStorageEnabled = true // 启用 DOM 存储
            loadWithOverviewMode = true; // 缩放至屏幕的大小
            builtInZoomControls = true // 设置出现缩放工具
            displayZoomControls = false //隐藏原生的缩放控件
            javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //以兼容模式加载混合内容
            setSupportMultipleWindows(true)
        }

        binding.webView.webViewClient = ManualDownloadWebClient()
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            dismiss()
            callback?.onDownloadUrl(url!!)
            callback = null // Softly release the callback
        }
    }

    /**
     * Show `ManualDownloadDialog`.
     * Stores the callback, loads the URL in the WebView and shows the dialog.
     *
     * @param url The URL to load in the WebView.
     * @param callback The callback to handle various download-related events.
     */
    fun showDownload(
        url: String, callback: ManualDownPgyerAppCallback
    ) {
        this.callback = callback
        binding.webView.loadUrl(url)
        show()
    }

    /**
     * WebViewClient for `ManualDownloadDialog`.
     * Contains methods to handle page loading events, overriding URL loading behaviour.
     */
    private class ManualDownloadWebClient : WebViewClient() {
        /**
         * A method that gets called when the page has finished loading.
         * Logs the URL of the page that has finished loading.
         *
         * @param view The WebView which finished loading the page.
         * @param url The URL of the page that has finished loading.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogHelper.log("onPageFinished url = ", url, "ManualDownPgyerAppDialog")
        }

        /**
         * Overrides WebViewClient's `shouldOverrideUrlLoading` function.
         * Loads the URL within the current WebView when URL loading attempt initiated.
         *
         * @param view The WebView which should load the URL.
         * @param url The URL to be loaded.
         * @return A boolean indicating whether the WebView has handled the URL loading.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url ?: "")
            return true
        }

        /**
         * Overrides WebViewClient's `shouldOverrideUrlLoading` function.
         * Passes the request URL as a string to the base class implementation.
         *
         * @param view The WebView which should load the URL.
         * @param request The request to be loaded.
         * @return A boolean indicating whether the WebView has handled the URL loading.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }
}
