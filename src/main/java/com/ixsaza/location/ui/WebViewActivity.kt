/*
 * Shows a web page in an in-app WebView, taking the url and title from intent extras; a missing or
 * empty url closes the screen at once. The two clients are created as fields and passed to
 * initWebView, which turns on JavaScript, DOM storage, zoom and multiple windows. The clients keep
 * currentUrl up to date, mostly with a single trailing slash removed. This lets onBackPressed
 * compare it with initialUrl and choose between going back in the WebView, reloading the first
 * page, or leaving. Pages that open a new window get a separate WebView, and its link loads are
 * sent to the main WebView.
 */
package com.ixsaza.location.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.ixsaza.location.R
import com.ixsaza.location.databinding.WebViewActivityBinding
import galbedex.lib.ui.BaseSimpleBindingActivity

class WebViewActivity : galbedex.lib.ui.BaseSimpleBindingActivity<WebViewActivityBinding>() {

    private var initialUrl: String = ""
    /**
     * Last url reported by the clients; when it equals initialUrl, back leaves the screen.
     */
    private var currentUrl: String = ""
    /**
     * The WebView given to a page through onCreateWindow; only one is kept, and it is destroyed
     * when replaced or in onDestroy.
     */
    private var popupWebView: WebView? = null

    override fun getLayoutId(): Int {
        return R.layout.web_view_activity
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传递进来的 url
        initialUrl = intent.getStringExtra("url") ?: ""

        if (TextUtils.isEmpty(initialUrl)) {
            finish()
            return
        }
        // 剔除结尾的 /
        if (initialUrl.endsWith("/")) {
            initialUrl = initialUrl.substring(0, initialUrl.length - 1)
        }
        currentUrl = initialUrl
        binding.titleView.tvTitle.text = intent.getStringExtra("title")

        // The two client fields are declared further down, but Kotlin runs property initializers
        // during construction, so they are already set when onCreate runs.
        initWebView(binding.webView, webViewClient, webChromeClient)
        binding.webView.loadUrl(initialUrl)

        // 点击返回键的时候
        binding.titleView.ivBack.setOnClickListener { finish() }

        // 是否可以使用浏览器打开
        if (intent.getBooleanExtra("can_open_in_browser", false)) {
            binding.titleView.ivEnd.visibility = View.VISIBLE
            binding.titleView.ivEnd.setOnClickListener {
                // Opens the first page, not whatever page is showing now.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(initialUrl)))
            }
        }

    }

    override fun onBackPressed() {
        // 不在初始页面时先在 WebView 内后退，无法后退则回到初始页面
        if (currentUrl != initialUrl) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                currentUrl = initialUrl
                binding.webView.loadUrl(currentUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // 销毁 WebView
        popupWebView?.destroy()
        popupWebView = null
        binding.webView.destroy()
        super.onDestroy()
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Once there is history the page's own title is shown; back on the first page with no
            // history, the title from the intent is restored.
            if (view?.canGoBack() == true) {
                binding.titleView.tvTitle.text = view.title
            } else if (url == initialUrl) {
                binding.titleView.tvTitle.text = intent.getStringExtra("title")
            }
            // removeSuffix strips one slash only, the same as the manual trimming elsewhere.
            currentUrl = (url ?: "").removeSuffix("/")
        }

        // Returning true means the WebView does not load the link itself; the stripped url is
        // loaded again through loadUrl instead.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            // 剔除结尾的 /
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            view?.loadUrl(currentUrl)
            return true
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            currentUrl = request?.url.toString()
            // 剔除结尾的 /
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            // super here is WebViewClient's base String version, which returns false, so the
            // WebView loads the request url unchanged; only currentUrl is stripped.
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }

    private val webChromeClient = object : WebChromeClient() {

        private fun hideProgressBar() {
            binding.progressBar.visibility = View.GONE
        }

        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            popupWebView?.destroy()
            val newWebView = WebView(this@WebViewActivity)
            popupWebView = newWebView
            newWebView.webViewClient = object : WebViewClient() {

                // The popup never shows its own page: its first navigation is loaded in the main
                // WebView, and currentUrl is set without stripping a slash.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    currentUrl = url
                    binding.webView.loadUrl(currentUrl)
                    return true
                }
            }
            // resultMsg must not be null; sending it with newWebView in the transport makes the
            // WebView deliver the new window's content to it, and returning true reports that a
            // window was created.
            val transport = resultMsg!!.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress >= 100) {
                // Hidden one second after loading completes; nothing in this class makes it
                // visible again, so it stays hidden for later loads.
                binding.webView.postDelayed({ hideProgressBar() }, 1000)
            }
        }
    }

    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(
            webView: WebView,
            webViewClient: WebViewClient,
            webChromeClient: WebChromeClient,
        ) {
            // Kept in the companion so any WebView can get these settings with its own clients.
            val webSettings: WebSettings = webView.settings
            // 允许执行 javascript 脚本
            webSettings.javaScriptEnabled = true

            // 允许访问文件
            webSettings.allowFileAccess = true

            // 不允许 file:// 页面中的 js 访问其他文件或来源
            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false

            // 设置缓存模式, 不在加载缓存内容
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

            // 支持缩放
            webSettings.setSupportZoom(true)
            // 使用宽视口
            webSettings.useWideViewPort = true

            // 允许DomStorage访问
            webSettings.domStorageEnabled = true

            // 将图片调整到适合webView的大小
            webSettings.loadWithOverviewMode = true

            // 缩放操作
            webSettings.builtInZoomControls = true
            // 隐藏原生的缩放控件
            webSettings.displayZoomControls = false

            // 支持通过JS打开新窗口
            webSettings.javaScriptCanOpenWindowsAutomatically = true

            // 设置混合模式：HTTPS页面不加载HTTP脚本
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 是否支持多窗口
            webSettings.setSupportMultipleWindows(true)

            // The clients are attached only after every setting is applied.
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }
}
