/*
 * Displays a web page whose URL and title arrive as intent extras, in a WebView configured by
 * initWebView. The start URL and every navigated URL are stored without one trailing slash, so
 * onBackPressed can compare them directly. Back walks the page history until the start page is
 * reached, and only then closes the activity. A loading dialog is shown before the first load and
 * dismissed once the page reports full progress.
 */
package galbedex.lib.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import util.ScreenUtils

import galbedex.lib.AppResources
import galbedex.lib.databinding.BasemoduleWebviewActivityBinding

class WebViewActivity : BaseSimpleBindingActivity<BasemoduleWebviewActivityBinding>() {

    companion object {
        /**
         * Lives on the companion, so it can configure any WebView without an instance of this
         * activity.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(
            webView: WebView,
            webViewClient: WebViewClient,
            webChromeClient: WebChromeClient
        ) {
            webView.settings.apply {
                javaScriptEnabled = true
                // File URLs may load, but the next two settings stop scripts in them from reading
                // other file URLs or content from any origin.
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                // 不使用缓存，只从网络加载
                cacheMode = WebSettings.LOAD_NO_CACHE
                // 支持缩放
                setSupportZoom(true)
                // 调整图片至适合webView大小
                useWideViewPort = true
                // 开启 DOM storage API 功能
                domStorageEnabled = true
                // 让WebView能够响应JavaScript的window.open，弹出新窗口
                setJavaScriptCanOpenWindowsAutomatically(true)
                // 支持多窗口
                setSupportMultipleWindows(true)
                // 缩放至屏幕的大小
                loadWithOverviewMode = true
                // 设置WebView是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用，默认关闭
                builtInZoomControls = true
                // 隐藏原生的缩放控件
                displayZoomControls = false
                // HTTPS页面不加载HTTP脚本
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }

    /**
     * Holds the start URL minus one trailing slash; if the extra is missing it stays empty and the
     * activity finishes.
     */
    private var initialUrl: String = ""

    /**
     * 当前webview的url
     */
    private var currentUrl = ""

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    private val webViewClient = WebViewClientImpl()

    private val webChromeClient = WebChromeClientImpl()

    private inner class WebViewClientImpl : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Strips one trailing slash, so "a/b/" is stored as "a/b", the same way initialUrl is
            // stored. The page is then loaded here, and returning true keeps the WebView from
            // loading it a second time.
            currentUrl = url ?: ""
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            view?.loadUrl(currentUrl)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            currentUrl = request?.url.toString()
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            // The base string overload returns false, so the WebView loads the request itself
            // after currentUrl has been updated.
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }

    private inner class WebChromeClientImpl : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress >= 100) {
                //当进度达到100%的时候，隐藏加载中菊花
                loadingDialog.dismiss()
            }
        }
    }

    override fun getLayoutId() = AppResources.LayoutResources.basemodule_webview_activity
    override fun useTransparentStatusBar(): Boolean = true
    override fun useLightMode(): Boolean = true
    override fun onBackPressed() {
        // Back leaves the screen only when the tracked page is the start page; otherwise it moves
        // back through the web content first.
        if (currentUrl != initialUrl) {
            if (binding.webView.canGoBack()) {
                val history = binding.webView.copyBackForwardList()
                // The entry just before the current one is what goBack will show, so currentUrl
                // takes its URL under the same slash rule; if that entry is missing, currentUrl
                // becomes empty and no longer matches initialUrl.
                currentUrl = history.getItemAtIndex(history.currentIndex - 1)?.url.orEmpty().removeSuffix("/")
                binding.webView.goBack()
            } else {
                // With no history left, reloading the start page makes the next back press close
                // the activity.
                currentUrl = initialUrl
                binding.webView.loadUrl(currentUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backButton.setOnClickListener { finish() }

        binding.titleText.text = intent.getStringExtra("title_text")

        //        自动向下偏移toolbar
        val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        // Places the title bar at the status bar height minus 6 dp; a 72 px status bar at density
        // 3 gives 72 − 18 = 54 px.
        layoutParams.topMargin =
            ScreenUtils.getStatusBarHeight() - ScreenUtils.dp2px(6f)

        initialUrl = intent.getStringExtra("url").orEmpty()
        // Returning here skips WebView setup and loading when no URL was passed.
        if (TextUtils.isEmpty(initialUrl)) {
            finish()
            return
        }
        //        链接不能有最后的斜杠
        if (initialUrl.endsWith("/")) {
            initialUrl = initialUrl.substring(0, initialUrl.length - 1)
        }
        currentUrl = initialUrl
        binding.titleText.text = intent.getStringExtra("title_text")
        initWebView(binding.webView, webViewClient, webChromeClient)

        // Shown before loadUrl; WebChromeClientImpl dismisses it when progress reaches 100.
        loadingDialog.show()
        binding.webView.loadUrl(initialUrl)
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        // Destroys the WebView before super.onDestroy runs.
        binding.webView.destroy()
        super.onDestroy()
    }
}
