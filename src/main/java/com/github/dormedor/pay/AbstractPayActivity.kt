/*
 * Drives a payment screen: subclasses supply the loading UI, an optional WebView and the success
 * and failure handlers, while the view model holds the payment state and emits events. onCreate
 * links the view model's paying and querying LiveData to showLoading and hideLoading, then starts
 * loading goods. If a WebView exists, onCreate sets it up and loads the H5 payment page on each
 * h5PayEvent. PayWebViewClient catches WeChat H5 pay URLs, sets the shared paying flag and opens
 * them in an outside app. onResume then reads that flag and shows a dialog that lets the user
 * query the order, place it again or drop it.
 */
package com.github.dormedor.pay

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.PaymentData
import galbedex.lib.ui.BaseBindingActivity

/**
 * 抽象的支付Activity
 */
abstract class AbstractPayActivity<VM : AbstractPayViewModel, B : ViewDataBinding> :
    BaseBindingActivity<VM, B>() {

    /**
     * PayWebViewClient sets this just before it opens the outside pay app, and each dialog action
     * in onResume clears it, so the dialog shows once per launched payment.
     */
    var paying = false // 当次支付流程中是否发起了真实支付

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化一些控件
        initViews()

        // 设置支付加载状态显示
        viewModel.payingLiveData.observe(this, Observer { paying ->
            if (paying == true) {
                showLoading("支付中...")
            } else {
                hideLoading()
            }
        })

        // 设置订单状态查询的加载状态显示
        viewModel.queryingLiveData.observe(this, Observer { querying ->
            if (querying == true) {
                showLoading("支付结果查询中...")
            } else {
                // Both observers drive one spinner, so whichever LiveData changes last wins; for
                // example, querying turning false hides the spinner even while paying is still
                // true.
                hideLoading()
            }
        })

        // 加载商品数据
        viewModel.loadGoods(null)

        viewModel.paySuccessEvent.observe(this, EventObserver {
            onPayFailed()
        })
        viewModel.userInfoFailEvent.observe(this, EventObserver {
            onPaySuccess()
        })

        val webView = getWebView()
        if (webView != null) {
            with(webView.settings) {
                @Suppress("DEPRECATION")
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                useWideViewPort = true
                blockNetworkImage = false //显示网络图片
                blockNetworkLoads = false //网络资源
                displayZoomControls = false //隐藏webview缩放按钮
                builtInZoomControls = true //使用内置缩放机制
                setSupportZoom(true) //支持缩放
                setGeolocationEnabled(true) //允许地理定位
                //LOAD_NO_CACHE 不使用缓存，只从网络获取数据
                cacheMode = WebSettings.LOAD_NO_CACHE

                //排版适应屏幕
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                setSupportMultipleWindows(true)
                //将图片调整到适合webview的大小
                loadWithOverviewMode = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                @Suppress("DEPRECATION")
                allowUniversalAccessFromFileURLs = false
                @Suppress("DEPRECATION")
                allowFileAccessFromFileURLs = false
                javaScriptCanOpenWindowsAutomatically = true
                loadWithOverviewMode = true
            }

            // This observer is only registered when getWebView returned non-null, so without a
            // WebView this class never handles h5PayEvent.
            viewModel.h5PayEvent.observe(this, EventObserver {
                // 在WebView中加载H5支付页面
                loadPaymentPage(webView)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The WebView comes from the subclass and is destroyed after super.onDestroy has run.
        getWebView()?.destroy()
    }

    override fun onResume() {
        super.onResume()

        // While a status query runs, the paying spinner is left alone; otherwise coming back from
        // the pay app clears it.
        if (viewModel.queryingLiveData.value != true) {
            if (viewModel.payingLiveData.value == true) {
                // 用户从支付流程返回，关闭支付等待状态
                viewModel.payingLiveData.value = false
            }
        }

        // 调起支付后返回时，让用户确认支付结果
        val orderId = viewModel.paymentData?.orderId
        // If paying is true but the order id is blank, no dialog appears and paying stays true.
        if (paying && !orderId.isNullOrBlank()) {
            val dialog = ResultConfirmDialog(this)

            dialog.listener = object : ResultConfirmDialog.ResultActionListener {
                override fun onQueryOrder() {
                    paying = false
                    // The double non-null assertion relies on the order id that was checked as
                    // non-blank when the dialog was built.
                    viewModel.queryOrderStatus2(viewModel.paymentData!!.orderId!!)
                }

                override fun onExit() {
                    paying = false

                    viewModel.retryPlaceOrder(this@AbstractPayActivity)
                }

                override fun onCancel() {
                    // 删除当前订单，不再查询其结果
                    paying = false
                    // This deletes the order id captured when the dialog was built, not a value
                    // read again from the view model.
                    MKMP.getInstance().orderCache.deletePayingOrderId(orderId)
                }
            }

            dialog.show()
        }
    }

    /**
     * 返回错误码，默认为 null
     */
    open fun getErrorCode(): Int? {
        return null
    }

    /**
     * 显示加载动画
     */
    abstract fun showLoading(label: String)

    /**
     * 隐藏加载动画
     */
    abstract fun hideLoading()

    /**
     * 用于展示H5支付页面
     */
    abstract fun getWebView(): WebView?

    /**
     * 支付的H5还是动态代码模式
     */
    abstract fun isH5Mode(): Boolean

    /**
     * 初始化一些控件
     */
    abstract fun initViews()

    /**
     * 支付成功后的操作
     */
    abstract fun onPaySuccess()

    /**
     * 支付失败后的操作
     */
    abstract fun onPayFailed()

    private fun loadPaymentPage(views: WebView) {
        views.requestFocus()

        val header = HashMap<String, String>()

        // If paymentData or wapUrl is null, nothing loads; paymentBody is then used as the URL and
        // must be non-null.
        val paymentData = viewModel.paymentData ?: return
        val wapUrl = paymentData.wapUrl ?: return
        // refer这里写拉取H5支付页面的链接
        header["Referer"] = wapUrl
        // The client holds the same header map, so links it follows in the page keep the Referer.
        views.webViewClient = PayWebViewClient(this, paymentData, header)
        views.loadUrl(paymentData.paymentBody!!, header)
    }

    private class PayWebViewClient(
        private val activity: AbstractPayActivity<*, *>,
        private val data: PaymentData,
        private val map: HashMap<String, String>
    ) : WebViewClient() {

        @Suppress("DEPRECATION")
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Both the weixin scheme form and the http form of the pay link start the outside app.
            if (url != null && (url.startsWith("weixin://wap/pay?") || url.startsWith("http://weixin/wap/pay"))) {
                // 发起微信h5支付流程
                Logger.d("AbstractPayActivity", "调起微信支付")
                // This guard stops a second launch while one payment is still pending.
                if (!activity.paying) {
                    activity.paying = true

                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can handle the intent, so the flag is reset and a later pay link
                        // can try again.
                        activity.paying = false
                    }
                }
            } else if (!url.isNullOrBlank()) {
                Logger.log("AbstractPayActivity", "shouldOverrideUrlLoading，url = $url")
                // While paying is true, ordinary links are dropped; otherwise they load in the
                // same view with the Referer header.
                if (!activity.paying && view != null) {
                    view.loadUrl(url, map)
                }
            }
            // This method always returns true, so the WebView never navigates by itself; every
            // load goes through the branches above.
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            // This hands the work to the deprecated overload; a null request gives a null URL,
            // which does nothing.
            shouldOverrideUrlLoading(view, url)
            return true
        }
    }
}
