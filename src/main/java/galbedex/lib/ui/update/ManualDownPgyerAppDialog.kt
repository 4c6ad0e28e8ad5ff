/*
 * A full-screen, non-cancelable dialog that hosts a WebView for a download page. show stores the
 * callback, loads the URL and displays the dialog. The flow then ends in exactly one of two ways.
 * Either the page starts a download, which dismisses the dialog and reports the URL, or the close
 * button dismisses it and reports a cancel. The callback is cleared after either path, so it fires
 * at most once per show.
 */
package galbedex.lib.ui.update

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import util.Logger
import util.ScreenUtils
import base.BaseDialog

import galbedex.lib.databinding.BasemoduleManualDownPgyerAppDialogBinding

/**
 * 手动下载pgyer应用的对话框
 * 弹出的对话框，显示pgyer下载页面，用户手动下载安装软件包
 */
@SuppressLint("SetJavaScriptEnabled")
class ManualDownPgyerAppDialog(
    activity: Activity,
    val binding: BasemoduleManualDownPgyerAppDialogBinding = BasemoduleManualDownPgyerAppDialogBinding.inflate(activity.layoutInflater)
): BaseDialog<ManualDownPgyerAppDialog>(activity, binding.root) {
    /**
     * Set by show and cleared after the first outcome. Closing or downloading before show reaches
     * no callback.
     */
    private var callback: ManualDownPgyerAppCallback? = null

    private fun initWebView() {
        with(binding.webView) {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = false
                setAllowFileAccessFromFileURLs(false)
                setAllowUniversalAccessFromFileURLs(false)
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(true) //是否可以缩放，默认true
                useWideViewPort = true //设置此属性，可任意比例缩放。大视图模式
                domStorageEnabled = true //DOM Storage
                loadWithOverviewMode = true //和setUseWideViewPort(true)一起解决网页自适应问题
                builtInZoomControls = true //使用缩放,设置才起作用
                displayZoomControls = false //隐藏原生zoom控件
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 是否允许同时使用http&https
                setSupportMultipleWindows(true)
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Logger.d("ManualDownPgyerAppDialog", "onPageFinished url = $url")
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Loads every link inside this same WebView, so navigation never leaves the
                    // dialog.
                    view?.loadUrl(url ?: "")
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request?.url.toString())
                }
            }
            // Only the URL is used. The user agent, content disposition, MIME type and length are
            // ignored.
            setDownloadListener { url, _, _, _, _ ->
                dismiss()
                callback?.onDownloadUrl(url)
                // Cleared so that a second download event, or a later close, does not report
                // again.
                callback = null
            }
        }
    }

    fun show(url: String, callback: ManualDownPgyerAppCallback) {
        // Stored before loadUrl, so a download started by the page already has a receiver.
        this.callback = callback
        binding.webView.loadUrl(url)
        super.show()
    }

    init {
        // Sized to ScreenUtils.getScreenWidth() by ScreenUtils.getScreenHeight().
        setSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        setCancelable(false)
        initWebView()
        binding.ivClose.setOnClickListener {
            dismiss()
            callback?.onCancel()
            callback = null
        }
    }
}
