/*
 * Shows a non-cancelable update prompt for the info returned by the helper's provider, and drives
 * the download once the user taps update. For the "pgyer_web" source, when no APK exists yet, a
 * hidden WebView loads the configured page and a mock progress bar runs. Each loaded page's body
 * HTML comes back through the JavaScript bridge and is checked against keywords. The check then
 * either runs the configured scripts one by one, reloads the page, or waits for the WebView's
 * download listener to hand a URL to the helper. All of these steps are scheduled on one
 * main-thread handler and end together when the download starts, fails, is cancelled or times out.
 * Each terminal path clears the callback.
 */
package galbedex.lib.ui.update

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import timer.CountDownTimer
import util.LogMessageBuilder
import util.TimeUtils
import util.Logger
import util.ToastUtils
import util.ScreenUtils
import base.BaseDialog

import java.text.SimpleDateFormat
import java.util.Locale

import galbedex.lib.MKMP
import galbedex.lib.databinding.BasemoduleAppUpdateDialogBinding
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.helper.AppUpdateHelper

/**
 * @param timeoutMillis 超时时间
 */
class AppUpdateDialog(
    activity: AppCompatActivity,
    private val helper: AppUpdateHelper,
    callback: AppUpdateCallback,
    private val timeoutMillis: Long = 60_000L,
    val binding: BasemoduleAppUpdateDialogBinding = BasemoduleAppUpdateDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<AppUpdateDialog>(activity, binding.root) {
    /**
     * Read once at construction; when null, show() skips the dialog and init leaves the views
     * unbound.
     */
    private val updateInfo = helper.provider.getUpdateInfo()
    /**
     * Nulled after the first terminal outcome, so later events such as a timeout after a cancel
     * cannot call exit or navigate a second time.
     */
    private var internalCallback: AppUpdateCallback? = callback

    /**
     * Written by the page-finish and load-complete paths and read by handleRunnable to test
     * whether the page is already a download link.
     */
    private var currentUrl = ""
    private var currentPageContent = ""

    /**
     * Set once the download listener hands a URL to the helper; stops further script runs, reloads
     * and duplicate downloads.
     */
    private var downloadStart = false
    /**
     * Once true, the mock timer stops itself, page content is ignored, later download URLs are
     * dropped and real progress is always shown.
     */
    private var timeout = false
    private var webPageFinish = false

    /**
     * Every scheduled step goes through this handler, so a single removeCallbacksAndMessages(null)
     * cancels the whole page-driving chain.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scripts from the update info, run in order; jsIndex is the next one to run and is reset on
     * every reload.
     */
    private var jsList: List<String>? = null
    private var jsIndex = 0
    private var reloadCount = 0

    /**
     * Time of the last content extraction; page-finish and load-complete both extract, and a
     * second request within 500 ms is skipped.
     */
    private var lastRunTime = 0L

    private val manualDownPgyerAppDialog = ManualDownPgyerAppDialog(activity)
    private var downloadCallback: AppUpdateHelper.DownloadCallback? = null

    /**
     * With no update info, navigation continues at once and the dialog is never shown.
     */
    override fun show(): AppUpdateDialog {
        if (updateInfo == null) {
            internalCallback?.callNavigate()
            return this
        }
        return super.show()
    }

    /**
     * Runs timeoutMillis after the page load begins, or at once when there are no scripts. For the
     * "pgyer_web" source with a URL it falls back to the manual download dialog; otherwise it ends
     * the flow as a timeout.
     */
    private val downloadTimeoutRunnable = Runnable {
        timeout = true
        if (updateInfo?.source == "pgyer_web" && !updateInfo?.pgyerWebUrl.isNullOrBlank()) {
            doManualDownload(updateInfo)
        } else {
            onDownloadTimeout()
        }
    }

    /**
     * Fallback for pages where onPageFinished does not fire. It runs 2 s after progress reaches
     * 100 and extracts content only if no finish was seen since the last page start.
     */
    private val loadCompleteRunnable = Runnable {
        if (!webPageFinish) {
            currentUrl = binding.webView.url ?: ""
            Logger.d("AppUpdateDialog", "onProgressChanged, progress = 100，url = $currentUrl")
            if (System.currentTimeMillis() - lastRunTime > 500) {
                binding.webView.loadUrl("javascript:window.contentProvider.onPageContent(document.body.innerHTML);")
            }
            lastRunTime = System.currentTimeMillis()
            webPageFinish = true
        }
    }

    /**
     * Each run reloads the page and schedules itself again in 5 s. A later onPageContent removes
     * it, so the chain keeps going only while pages fail to report content.
     */
    private val reloadRunnable = object : Runnable {
        override fun run() {
            // 最多重新加载10次，已开始下载则不再重新加载
            if (reloadCount < 10 && !downloadStart) {
                // A reloaded page runs its scripts from the first again.
                jsIndex = 0
                ++reloadCount
                Logger.d("AppUpdateDialog", "重新加载：${reloadCount}")
                binding.webView.reload()
                handler.postDelayed(this, 5000L)
            }
        }
    }

    /**
     * Runs one script every 10 s until the download starts. After the last one it schedules a
     * reload in 1 s rather than repeating.
     */
    private val jsRunnable = object : Runnable {
        override fun run() {
            if (downloadStart) {
                return
            }
            // An empty or missing script list counts as nothing left to try, so the timeout path
            // runs immediately.
            if (jsList.isNullOrEmpty()) {
                handler.removeCallbacks(downloadTimeoutRunnable)
                handler.postDelayed(downloadTimeoutRunnable, 0)
                return
            } else if (jsIndex >= jsList!!.size) {
                Logger.d("AppUpdateDialog", "js脚本执行完仍未开始下载")
                handler.postDelayed(reloadRunnable, 1000L)
                return
            }
            val js = jsList!![jsIndex]
            Logger.d("AppUpdateDialog", "执行js脚本：$js")
            binding.webView.loadUrl(js)
            // Scheduled before the index moves on, so the next run picks the following script.
            handler.postDelayed(this, 10_000L)
            ++jsIndex
        }
    }

    /**
     * Decides the next step from the latest page content. Keywords found on a download URL: wait 5
     * s for the listener, then reload. Keywords found on any other URL: restart the scripts from
     * the current index. No keywords and not a download URL: reload in 1 s.
     */
    private val handleRunnable = Runnable {
        if (currentPageContent.contains(updateInfo!!.pgyerWebCanRunJsKeywords!!)) {
            Logger.d("AppUpdateDialog", "页内容包含脚本关键字")
            if (isPgyerWebDownloadUrl(currentUrl)) {
                handler.postDelayed(reloadRunnable, 5000L)
            } else {
                Logger.d("AppUpdateDialog", "当前url不是下载链接，url = $currentUrl")
                handler.removeCallbacks(jsRunnable)
                handler.postDelayed(jsRunnable, 1000L)
            }
        } else {
            // Without keywords on a download URL nothing is scheduled here, leaving the download
            // listener and the timeout to end the flow.
            if (!isPgyerWebDownloadUrl(currentUrl)) {
                Logger.d("AppUpdateDialog", "网页内容不包含脚本关键字")
                handler.postDelayed(reloadRunnable, 1000L)
            }
        }
    }

    init {
        setSize((ScreenUtils.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        if (updateInfo != null) {
            binding.tvVersion.text = "版本号：${updateInfo.versionName}"
            binding.tvSize.text = "包大小：${LogMessageBuilder.formatFileSize(updateInfo.fileSize ?: 0L, null)}"
            binding.tvPublishTime.text = "发布时间：${
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(updateInfo.publishTime ?: 0L)
            }"
            binding.tvNewFeature.text = updateInfo.newFeature
            // True once update was tapped; it is passed to onCancelUpdate so that closing before
            // any download attempt postpones the next prompt.
            var hasDoDownload = false
            binding.ivClose.setOnClickListener {
                onCancelUpdate(updateInfo, hasDoDownload)
            }
            // Advances by one per tick, so the bar moves before the real download reports
            // progress.
            var mockDownloadProgress = 0
            // 真正开始下载前显示模拟进度
            val timer = object : CountDownTimer(true) {
                override fun onTick() {
                    if (timeout) {
                        stop()
                        return
                    }
                    binding.progressBar.progress = ++mockDownloadProgress
                }
            }
            // Assigned before any click can fire, which is what lets the download paths read it
            // with !!.
            downloadCallback = object : AppUpdateHelper.DownloadCallback {
                override fun onStart() {
                    // A real download has begun, so all page-driving steps, including the timeout,
                    // are dropped.
                    handler.removeCallbacksAndMessages(null)
                    timer.stop()
                }

                // Cancel and fail both clear scheduled work and then exit or navigate by the force
                // flag. They skip the callback if the activity is finishing or destroyed.
                override fun onCancel() {
                    handler.removeCallbacksAndMessages(null)
                    timer.stop()
                    dismiss()
                    if (!activity.isFinishing() && !activity.isDestroyed) {
                        if (updateInfo!!.force == true) {
                            internalCallback?.callExitApp()
                        } else {
                            internalCallback?.callNavigate()
                        }
                    }
                    internalCallback = null
                }

                override fun onFail(msg: String) {
                    handler.removeCallbacksAndMessages(null)
                    timer.stop()
                    ToastUtils.show(msg)
                    dismiss()
                    if (!activity.isFinishing() && !activity.isDestroyed) {
                        if (updateInfo!!.force == true) {
                            internalCallback?.callExitApp()
                        } else {
                            internalCallback?.callNavigate()
                        }
                    }
                    internalCallback = null
                }

                override fun onProgress(progress: Int) {
                    // Before a timeout, real progress replaces the mock value only when it is
                    // ahead, so the bar never moves backwards. For example, mock 30 and real 12
                    // keeps 30.
                    if (timeout || progress > mockDownloadProgress) {
                        binding.progressBar.progress = progress
                    }
                }
            }
            initWebView()
            binding.tvUpdate.setOnClickListener {
                hasDoDownload = true
                // In debug mode with a web URL, the user chooses between manual and automatic
                // download. Otherwise automatic is used directly.
                if (MKMP.instance.isDebugMode() && !updateInfo.pgyerWebUrl.isNullOrBlank()) {
                    AlertDialog.Builder(activity)
                        .setItems(arrayOf("手动下载", "自动下载")) { _, which ->
                            if (which == 0) {
                                doManualDownload(updateInfo)
                            } else {
                                doAutoDownload(updateInfo, timer)
                            }
                        }
                        .show()
                } else {
                    doAutoDownload(updateInfo, timer)
                }
            }
        }
    }

    private fun doAutoDownload(updateInfo: UpdateInfo, timer: CountDownTimer) {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvUpdate.visibility = View.INVISIBLE
        // For "pgyer_web" with an existing APK, helper.download is called with a null URL, the
        // same as non-web sources.
        if (updateInfo.source == "pgyer_web" && !updateInfo.pgyerWebUrl.isNullOrBlank()) {
            if (helper.apkExists()) {
                val callback = downloadCallback!!
                helper.download(null, callback)
            } else {
                timer.start(0, 500L)
                // Scripts are separated by the full-width comma, and each piece becomes one entry
                // run by jsRunnable.
                val split = updateInfo.pgyerWebInstallJs!!.split("，")
                jsList = split
                // The timeout is armed before the page loads and is cancelled only by a download
                // start, cancel or fail.
                handler.postDelayed(downloadTimeoutRunnable, timeoutMillis)
                binding.webView.loadUrl(updateInfo.pgyerWebUrl!!)
            }
        } else {
            val callback = downloadCallback!!
            helper.download(null, callback)
        }
    }

    private fun doManualDownload(updateInfo: UpdateInfo) {
        manualDownPgyerAppDialog.show(updateInfo.pgyerWebUrl!!, object : ManualDownPgyerAppCallback {
            override fun onCancel() {
                onCancelUpdate(updateInfo, true)
            }

            // Resets the bar and downloads from the URL chosen in the manual dialog, using the
            // same callback as automatic downloads.
            override fun onDownloadUrl(url: String) {
                binding.progressBar.progress = 0
                val callback = downloadCallback!!
                helper.download(url, callback)
            }
        })
    }

    /**
     * 当前url是否是蒲公英网页版下载匹配链接
     */
    private fun isPgyerWebDownloadUrl(url: String?): Boolean {
        // Keywords use ";" between alternatives and "," between terms that must all appear. For
        // example, "a,b;c" matches a URL containing both a and b, or containing c. Missing
        // keywords give false.
        updateInfo!!.pgyerWebDownUrlKeywords?.split(";")?.any {
            it.split(",").all { k -> url?.contains(k) == true }
        }?.let {
            return it
        }
        return false
    }

    private fun isHttpUrl(url: String?): Boolean {
        val scheme = url?.substringBefore(":", "")?.lowercase(Locale.ENGLISH)
        return scheme == "http" || scheme == "https"
    }

    private fun onCancelUpdate(updateInfo: UpdateInfo, manualDownload: Boolean) {
        // Stops every scheduled step before dismissing, so nothing can run a timeout or reload
        // afterwards.
        handler.removeCallbacksAndMessages(null)
        dismiss()
        helper.cancelDownload()
        if (updateInfo.force == true) {
            internalCallback?.callExitApp()
        } else {
            // 24*60*60*1000*10 is 864,000,000 ms, so the next prompt comes ten days after the
            // start of today. This applies only when update was never tapped and the update is not
            // forced.
            if (!manualDownload) {
                helper.setPromptNextTime(TimeUtils.getDayStart(System.currentTimeMillis()) + 24 * 60 * 60 * 1000 * 10)
            }
            internalCallback?.callNavigate()
        }
        internalCallback = null
    }

    private fun onDownloadTimeout() {
        ToastUtils.show("下载超时")
        dismiss()
        if (!activity.isFinishing() && !activity.isDestroyed) {
            if (updateInfo?.force == true) {
                internalCallback?.callExitApp()
            } else {
                internalCallback?.callNavigate()
            }
        }
        internalCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // 启用JavaScript
        binding.webView.settings.javaScriptEnabled = true
        // 禁用文件访问
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        // 设置WebView缓存策略
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 启用WebView的缩放功能
        binding.webView.settings.setSupportZoom(true)
        // 支持viewport
        binding.webView.settings.useWideViewPort = true
        // 启用WebView的DOM存储功能
        binding.webView.settings.domStorageEnabled = true
        // 缩放至屏幕大小
        binding.webView.settings.loadWithOverviewMode = true
        // 启用WebView的内置缩放控制
        binding.webView.settings.builtInZoomControls = true
        // 隐藏WebView的缩放控件
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.setSupportMultipleWindows(true)
        // Exposed to page scripts as window.contentProvider; the extraction URLs call its
        // onPageContent with document.body.innerHTML.
        binding.webView.addJavascriptInterface(WebContentProvider(), "contentProvider")
        // 设置WebViewClient
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Marks the page done so the pending loadCompleteRunnable will not extract a
                // second time.
                webPageFinish = true
                currentUrl = url ?: ""
                Logger.d("AppUpdateDialog", "onPageFinished url = $url")
                if (System.currentTimeMillis() - lastRunTime > 500 && view != null) {
                    view.loadUrl("javascript:window.contentProvider.onPageContent(document.body.innerHTML);")
                }
                lastRunTime = System.currentTimeMillis()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webPageFinish = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (isHttpUrl(url)) {
                    view?.loadUrl(url!!)
                } else {
                    Logger.d("AppUpdateDialog", "忽略非http链接：$url")
                }
                // Every navigation is handled here. HTTP(S) URLs are loaded in this same WebView
                // and other schemes are dropped, so links never leave the dialog.
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return shouldOverrideUrlLoading(view, request?.url?.toString())
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {


            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Each 100 report restarts the 2 s wait, so only the last one in a burst triggers
                // loadCompleteRunnable.
                if (newProgress >= 100) {
                    handler.removeCallbacks(loadCompleteRunnable)
                    handler.postDelayed(loadCompleteRunnable, 2000)
                }
            }
        }

        binding.webView.setDownloadListener { url, _, _, _, _ ->
            Logger.d("AppUpdateDialog", "获取到下载链接 = $url")
            // After a timeout, URLs are ignored. Before it, only the first URL starts a download,
            // and later ones just keep downloadStart true.
            if (!timeout) {
                if (!downloadStart) {
                    val callback = downloadCallback!!
                    helper.download(url, callback)
                }
                downloadStart = true
            }
        }
    }

    /**
     * Bridge methods are called on a WebView background thread, so the work is handed to the main
     * handler instead of touching views directly.
     */
    inner class WebContentProvider {
        @JavascriptInterface
        fun onPageContent(htmlContent: String?) {
            // New content replaces any pending reload and evaluation, so only the latest page is
            // judged.
            handler.removeCallbacks(reloadRunnable)
            handler.removeCallbacks(handleRunnable)
            if (htmlContent.isNullOrBlank() || timeout) {
                Logger.log("AppUpdateDialog", "js接口onPageContent，${if (timeout) "下载任务已超时，不再处理" else "提取的网页内容为空"}")
                return
            }
            currentPageContent = htmlContent
            // The 5 s delay lets scripts and redirects settle before handleRunnable inspects the
            // URL and content.
            handler.postDelayed(handleRunnable, 5000L)
        }
    }
}
