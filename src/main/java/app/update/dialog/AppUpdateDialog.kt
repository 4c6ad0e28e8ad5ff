/*
 * Shows an update prompt filled from the provider's UpdateInfo and runs the download, then hands
 * control back through AppUpdateCallback by exiting the app or navigating on. When the update
 * source is the web-page kind and no APK is stored yet, it loads the page in the embedded WebView
 * and pulls the body HTML through a JavaScript bridge. On the main-thread handler it then chains
 * page checks, reloads and script runs until the WebView's download listener yields a URL for
 * AppUpdateHelper. A fake ticker fills the bar meanwhile, and a timeout switches to manual
 * download; closing, failing and cancelling null the callback so it fires once.
 */
package app.update.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import timer.CountDownTimer as CountTimer

import java.text.SimpleDateFormat
import java.util.Locale

import util.LogMessageBuilder
import util.Logger
import util.ScreenUtils
import util.TimeUtils
import util.ToastUtils

import galbedex.lib.MKMP
import galbedex.lib.databinding.BasemoduleAppUpdateDialogBinding
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.ui.update.ManualDownPgyerAppCallback

import base.BaseDialog

/**
 * viewBinding is public because FakeProgressTicker writes the progress bar through it;
 * timeoutMillis defaults to 60 000 ms.
 */
internal class AppUpdateDialog(
    activity: AppCompatActivity,
    private val updateHelper: AppUpdateHelper,
    callback: AppUpdateCallback,
    private val timeoutMillis: Long = DEFAULT_TIMEOUT,
    val viewBinding: BasemoduleAppUpdateDialogBinding = BasemoduleAppUpdateDialogBinding.inflate(activity.layoutInflater),
) : BaseDialog<AppUpdateDialog>(activity, viewBinding.root, 0) {

    companion object {
        private const val TAG = "AppUpdateDialog"
        private const val DEFAULT_TIMEOUT = 60_000L
        /**
         * reloadCount is never reset, so this caps reloads over the whole life of the dialog, not
         * per page.
         */
        private const val MAX_RELOAD_COUNT = 10
    }

    /**
     * Read once at construction; when null, showDialog navigates without showing and init wires no
     * listeners.
     */
    private val updateInfo = updateHelper.provider.updateInfo
    /**
     * Nullable so a terminal path can clear it and no later path can call exit or navigate a
     * second time.
     */
    private var callback: AppUpdateCallback? = callback
    private var currentUrl = ""
    private var pageContent = ""
    /**
     * Bridge calls arrive off the main thread, so all page checks, reloads, scripts and the
     * timeout are posted here, and removeCallbacksAndMessages(null) cancels the whole chain at
     * once.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val manualDownloader = ManualDownloadDialog(activity)
    private var downloadCallback: AppUpdateHelper.DownloadCallback? = null
    /**
     * Set only by onDownloadTimeout; afterwards bridge content and listener URLs are ignored and
     * onProgress shows real progress directly.
     */
    private var timedOut = false
    private var reloadCount = 0
    private var installScripts: List<String>? = null
    private var scriptIndex = 0
    /**
     * Ensures that only the first URL reported by the download listener starts a download, and
     * stops further reloads and scripts.
     */
    private var downloadStarted = false
    private var pageLoaded = false
    /**
     * onPageFinished and onPageReady both inject the content script; a second injection within 500
     * ms of the last is skipped.
     */
    private var lastPageCheckTime = 0L
    /**
     * Checks the activity is still alive before calling back, since the timeout can fire after the
     * activity is closing.
     */
    private fun handleTimeout() {
        ToastUtils.show("下载超时")
        dismiss()
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (updateInfo?.force == true)
                callback?.callExitApp()
            else
                callback?.callNavigate()
        }
        callback = null
    }

    override fun showDialog(): AppUpdateDialog {
        // 未获取到更新信息时不应弹出弹窗，直接导航继续应用流程
        if (updateInfo == null) {
            callback?.callNavigate()
            return this
        }
        super.show()
        return this
    }

    /**
     * Routing show through showDialog makes the null-info check apply to both entry points.
     */
    override fun show(): AppUpdateDialog {
        showDialog()
        return this
    }

    init {
        // 85% of screen width, e.g. 1080 px gives 918 px.
        setSize((ScreenUtils.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)

        updateInfo?.let { info ->
            viewBinding.tvVersion.text = "版本号：${info.versionName}"
            viewBinding.tvSize.text = "包大小：${LogMessageBuilder.formatFileSize(info.fileSize ?: 0L, null)}"
            viewBinding.tvPublishTime.text =
                "发布时间：${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(info.publishTime ?: 0L)}"
            viewBinding.tvNewFeature.text = info.newFeature
            // Captured by the close listener; once the update button is tapped, closing no longer
            // postpones the next prompt.
            var needUpdate = false
            viewBinding.ivClose.setOnClickListener {
                dismissUpdate(info,needUpdate)
            }
            val fakeProgressTask = FakeProgressTicker(this)

            downloadCallback = object : AppUpdateHelper.DownloadCallback {
                // Until timeout the bar shows the larger of real and fake progress, so it never
                // moves back: with the ticker at 40, real 30 is ignored and real 45 is shown.
                override fun onProgress(progress: Int) {
                    if (timedOut) fakeProgressTask.stop()
                    if (timedOut || progress > fakeProgressTask.getProgress())
                        viewBinding.progressBar.progress = progress
                }

                // Cancels the pending timeout, reload, script and page-check runnables so the
                // web-page loop stops once the real download begins.
                override fun onStart() {
                    handler.removeCallbacksAndMessages(null)
                    fakeProgressTask.stop()
                }

                override fun onFail(msg: String) {
                    handler.removeCallbacksAndMessages(null) // clear pending reload/timeout before dismiss
                    fakeProgressTask.stop()
                    ToastUtils.show(msg)
                    dismiss()
                    // Terminal path: after the toast and dismiss, a forced update exits the app,
                    // otherwise the app continues.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (info.force == true)
                            this@AppUpdateDialog.callback?.callExitApp()
                        else
                            this@AppUpdateDialog.callback?.callNavigate()
                    }
                    this@AppUpdateDialog.callback = null
                }

                override fun onCancel() {
                    handler.removeCallbacksAndMessages(null)
                    fakeProgressTask.stop()
                    dismiss()
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (info.force == true)
                            this@AppUpdateDialog.callback?.callExitApp()
                        else
                            this@AppUpdateDialog.callback?.callNavigate()
                    }
                    this@AppUpdateDialog.callback = null
                }
            }

            setupWebView()

            viewBinding.tvUpdate.setOnClickListener {
                needUpdate=true
                // Debug模式下显示选择弹窗，Release和未配置蒲公英URL时直接自动下载
                if (MKMP.getInstance().isDebugMode()) {
                    val pgyerUrl = info.pgyerWebUrl
                    if (!pgyerUrl.isNullOrBlank()) {
                        val options = arrayOf("手动下载", "自动下载")
                        AlertDialog.Builder(activity)
                            .setItems(options) { _, which ->
                                if (which == 0) {
                                    startManualDownload(info)
                                } else {
                                    startDownloadFlow(info, fakeProgressTask)
                                }
                            }
                            .show()
                        return@setOnClickListener
                    }
                }
                startDownloadFlow(info, fakeProgressTask)
            }
        }
    }

    /**
     * Three branches: web-page source with an APK already present downloads at once, web-page
     * source without it starts the page loop, and any other source downloads directly; only the
     * page loop arms the timeout.
     */
    private fun startDownloadFlow(info: UpdateInfo, fakeProgressTask: CountTimer) {
        viewBinding.progressBar.isVisible = true
        viewBinding.tvUpdate.isInvisible = true

        if (info.source == "pgyer_web" && !info.pgyerWebUrl.isNullOrBlank()) {
            if (updateHelper.apkExists()) {
                updateHelper.download(null, downloadCallback!!)
            } else {
                fakeProgressTask.start(0, 500)
                // pgyerWebInstallJs must be non-null for this source; it is split on the
                // full-width comma, so "a，b" yields two scripts run in order.
                installScripts = info.pgyerWebInstallJs!!.split("，")
                handler.postDelayed(timeoutRunnable, timeoutMillis)
                viewBinding.webView.loadUrl(info.pgyerWebUrl!!)
            }
        } else {
            updateHelper.download(null, downloadCallback!!)
        }
    }

    /**
     * Cancelling the manual dialog counts as closing after tapping update, so no later prompt time
     * is set.
     */
    private fun startManualDownload(info: UpdateInfo) {
        manualDownloader.showDownload(info.pgyerWebUrl!!, object : ManualDownPgyerAppCallback {
            override fun onDownloadUrl(url: String) {
                // Resets the bar so real progress from the manually chosen URL starts from zero.
                viewBinding.progressBar.progress = 0
                updateHelper.download(url, downloadCallback!!)
            }

            override fun onCancel() {
                dismissUpdate(info,true)
            }

        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        viewBinding.webView.settings.apply {
            javaScriptEnabled = true
            @Suppress("DEPRECATION")
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
            useWideViewPort = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            setSupportMultipleWindows(true)
        }
        // The name contentProvider must match the window.contentProvider calls in the injected
        // javascript: URLs.
        viewBinding.webView.addJavascriptInterface(PageContentBridge(), "contentProvider")

        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageLoaded = true
                currentUrl = url ?: ""
                Logger.debug(TAG, "onPageFinished url = $url")
                // Injects a script that sends document.body.innerHTML back to PageContentBridge.
                if (System.currentTimeMillis() - lastPageCheckTime > 500) {
                    view?.loadUrl("javascript:window.contentProvider.onPageContent(document.body.innerHTML);")
                }
                lastPageCheckTime = System.currentTimeMillis()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageLoaded = false
            }

            // Keeps every navigation inside this WebView instead of handing links to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url ?: "")
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request?.url.toString())
            }
        }
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // Progress can hit 100 several times per load; each time the check is pushed back 2 s,
            // so onPageReady runs once after the page settles.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress >= 100) {
                    // Debounce: cancel any pending check before scheduling a new one.
                    handler.removeCallbacks(pageFinishedRunnable)
                    handler.postDelayed(pageFinishedRunnable, 2000)
                }
            }
        }
        viewBinding.webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimeType: String?,
                contentLength: Long,
            ) {
                // The page reports the real file URL here, which ends the page loop through
                // startDownload.
                startDownload(
                    url,
                    userAgent,
                    contentDisposition,
                    mimeType,
                    contentLength
                )
            }
        })

    }

    /**
     * Fallback for loads where onPageFinished did not run, so the content still gets read.
     */
    private fun onPageReady() {
        // If onPageFinished already handled this load, skip the progress=100 path.
        if (pageLoaded) return
        currentUrl = viewBinding.webView.url ?:""
        Logger.debug(TAG, "onProgressChanged, progress = 100，url = $currentUrl")
        if (System.currentTimeMillis() - lastPageCheckTime > 500) {
            viewBinding.webView.loadUrl("javascript:window.contentProvider.onPageContent(document.body.innerHTML);")
        }
        lastPageCheckTime = System.currentTimeMillis()
        pageLoaded = true
    }

    private val pageFinishedRunnable = Runnable { onPageReady() }

    /**
     * timedOut is set first so bridge content and late listener URLs are dropped; the web-page
     * source falls back to manual download instead of ending the flow.
     */
    private fun onDownloadTimeout() {
        timedOut = true
        if (updateInfo?.source == "pgyer_web" && !updateInfo.pgyerWebUrl.isNullOrBlank()) {
            // 超时后改为手动下载
            startManualDownload(updateInfo)
        } else {
            handleTimeout()
        }
    }


    private val timeoutRunnable = Runnable { onDownloadTimeout() }


    // 页面内容监听类
    inner class PageContentBridge {
        @JavascriptInterface
        fun onPageContent(content: String?) {
            // New content cancels the pending reload and check, so the 5 s wait restarts from the
            // latest page.
            handler.removeCallbacks(reloadRunnable)
            handler.removeCallbacks(pageCheckRunnable)
            if (content.isNullOrBlank() || timedOut) {
                Logger.warn(
                    TAG, "js接口onPageContent，" + if (timedOut) "下载任务已超时，不再处理" else "提取的网页内容为空"
                )
                return
            }
            pageContent = content
            // 延迟一段时间之后再检查
            handler.postDelayed(pageCheckRunnable, 5000)
        }
    }
    /**
     * Keyword present on a download URL reloads in 5 s; keyword present elsewhere runs the scripts
     * in 1 s; keyword absent elsewhere reloads in 1 s; keyword absent on a download URL waits for
     * the listener or the timeout.
     */
    private fun checkPageContent() {
        if (pageContent.contains(updateInfo!!.pgyerWebCanRunJsKeywords!!)) {
            Logger.debug(TAG, "页内容包含脚本关键字")
            // 当前地址是下载链接，5秒后再重新加载
            if (isDownloadUrl(currentUrl)) {
                handler.postDelayed(reloadRunnable, 5000)
            } else {
                Logger.debug(TAG, "当前url不是下载链接，url = $currentUrl")
                // 不是下载链接，执行js脚本
                handler.removeCallbacks(scriptRunnable)
                handler.postDelayed(scriptRunnable, 1000)
            }
        } else {
            if (!isDownloadUrl(currentUrl)) {
                Logger.debug(TAG, "网页内容不包含脚本关键字")
                // 不是下载链接，重新加载
                handler.postDelayed(reloadRunnable, 1000)
            }
        }
    }
    private val pageCheckRunnable = Runnable {
        checkPageContent()
    }
    /**
     * Reposts itself every 5 s until MAX_RELOAD_COUNT or a started download; scriptIndex is reset
     * so each fresh page runs the scripts from the first.
     */
    private val reloadRunnable = object : Runnable {
        override fun run() {
            if (reloadCount < MAX_RELOAD_COUNT && !downloadStarted) {
                scriptIndex = 0
                reloadCount++
                Logger.debug(TAG, "重新加载：$reloadCount")
                viewBinding.webView.reload()
                handler.postDelayed(this, 5000)
            }
        }
    }

    /**
     * Runs one script per 10 s through loadUrl; an empty list triggers the timeout at once, and
     * after the last script the page is reloaded.
     */
    private val scriptRunnable = object : Runnable {
        override fun run() {
            if(downloadStarted)return
            if (installScripts.isNullOrEmpty()) {
                // 没有可执行的脚本，立即按超时处理
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, 0)
                return
            }
            if (scriptIndex >= installScripts!!.size) {
                Logger.debug(TAG, "js脚本执行完仍未开始下载")
                handler.postDelayed(reloadRunnable, 1000)
                return
            }
            val script = installScripts!![scriptIndex]
            Logger.debug(TAG, "执行js脚本：$script")
            viewBinding.webView.loadUrl(script)
            handler.postDelayed(this, 10000)
            scriptIndex++
        }
    }

    private fun startDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        Logger.debug(TAG, "获取到下载链接 = $url")
        // After timeout the manual flow owns the download, so late URLs from the page are dropped.
        if (timedOut) return
        if (!downloadStarted)
            updateHelper.download(url, downloadCallback!!)
        downloadStarted = true
    }

    /**
     * Groups are separated by ';' and keywords within a group by ','; true when the URL contains
     * every keyword of any group, e.g. "apk,sign;download" matches ".../download/x". A null URL or
     * null config gives false.
     */
    fun isDownloadUrl(url: String?): Boolean {
        updateInfo!!.pgyerWebDownUrlKeywords?.let { keywordsConfig ->
            keywordsConfig.split(";").forEach { keywords ->
                var allMatch = true
                keywords.split(",").forEach { keyword ->
                    if (url == null || !url.contains(keyword)) {
                        allMatch = false
                    }
                }
                if (allMatch) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Clears every pending runnable, stops the page and cancels any running download before
     * calling back.
     */
    private fun dismissUpdate(updateInfo: UpdateInfo, needUpdate:Boolean) {
        handler.removeCallbacksAndMessages(null)
        viewBinding.webView.stopLoading()
        dismiss()
        updateHelper.cancelDownload()
        if (updateInfo.force == true) {
            callback?.callExitApp()
        } else {
            if (!needUpdate)
                // Postpones the next prompt to the start of today plus 10 days (864 000 000 ms).
                updateHelper.setPromptNextTime(TimeUtils.getDayStart(System.currentTimeMillis()) + 24 * 3600 * 1000 * 10L)
            callback?.callNavigate()
        }
        callback=null
    }


}
