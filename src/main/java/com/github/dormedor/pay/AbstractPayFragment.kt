/*
 * Provides the base for fragments that run a web-page payment: it turns the view model's paying
 * and querying states into a loading box, and forwards its retry and close events to subclass
 * hooks. When the h5 pay event fires, it loads the payment page into the subclass's web view and
 * installs a PayWebViewClient on it. That client raises the paying flag just before it opens an
 * outside pay app. On the next onResume, a raised flag plus a known order id brings up
 * ResultConfirmDialog, so the user can query the order, place it again or drop it.
 */
package com.github.dormedor.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingFragment

/**
 * 通过配置下列字段实现子类大多数的支付流程
 * <br>override [AbstractPayViewModel.payingLiveData] 、[AbstractPayViewModel.queryingLiveData]、[AbstractPayViewModel.paySuccessEvent]、[AbstractPayViewModel.h5PayEvent]、[AbstractPayViewModel.userInfoFailEvent]
 */
abstract class AbstractPayFragment<VM : AbstractPayViewModel, B : ViewDataBinding> : BaseBindingFragment<VM, B>() {

    /** 获取布局所使用的 web view */
    abstract fun getWebView(): WebView?

    /** 为 true 时在 onViewCreated 中调用 [AbstractPayViewModel.loadGoods] */
    abstract fun needsOrderQuery(): Boolean

    /** 显示 loading 框 */
    abstract fun showLoading(msg: String)

    /** 隐藏 loading 框 */
    abstract fun hideLoading()

    /** 收到 [AbstractPayViewModel.paySuccessEvent] 时调用 */
    abstract fun retryPayment()

    /** 关闭当前界面*/
    abstract fun closePage()

    /**
     * Returns null unless a subclass overrides it; nothing in this class reads it.
     */
    open fun getThemeResId(): Int? = null

    override fun onDestroy() {
        super.onDestroy()
        // getWebView may return null, in which case nothing is destroyed.
        getWebView()?.destroy()
    }

    /**
     * Set to true by PayWebViewClient just before it opens the outside pay app, and set back to
     * false if that fails or when any dialog choice is made; it lives only in this instance.
     */
    private var paying = false
    fun isPaying() = paying
    fun setPaying(d: Boolean) {
        paying = d
    }

    override fun onResume() {
        super.onResume()
        // On return from the pay app, a paying state left at true would keep the paying loader up,
        // so it is cleared; while a query is running, the query's loader is left alone.
        if (viewModel.queryingLiveData.value != true && viewModel.payingLiveData.value == true) {
            viewModel.payingLiveData.value = false
        }
        // Read once here: onCancel uses this captured id, while onQueryOrder reads paymentData
        // again when clicked.
        val orderId = viewModel.paymentData?.orderId
        // For example, resuming after some other screen with the flag false shows nothing; each
        // dialog choice clears the flag first, so a later resume does not prompt again.
        if (paying && !orderId.isNullOrBlank()) {
            ResultConfirmDialog(requireActivity()).apply {
                listener = object : ResultConfirmDialog.ResultActionListener {

                    override fun onQueryOrder() {
                        setPaying(false)
                        viewModel.queryOrderStatus2(viewModel.paymentData!!.orderId!!)
                    }

                    override fun onExit() {
                        setPaying(false)
                        viewModel.retryPlaceOrder(requireActivity())
                    }

                    override fun onCancel() {
                        setPaying(false)
                        // Removes only this order's id from the cache of orders being paid.
                        MKMP.getInstance().orderCache.deletePayingOrderId(orderId)
                    }
                }
            }.show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Bound to the view's lifecycle, so these observers stop when the view is destroyed;
        // initView has already run, so subclass views exist when the first values arrive.
        viewModel.payingLiveData.observe(viewLifecycleOwner, Observer(::updatePayingState))
        viewModel.queryingLiveData.observe(viewLifecycleOwner, Observer(::updateQueryState))
        if (needsOrderQuery()) {
            // Only runs when the subclass asks for it, and always passes null.
            viewModel.loadGoods(null)
        }
        viewModel.paySuccessEvent.observe(viewLifecycleOwner, EventObserver(::onRetryRequested))
        viewModel.userInfoFailEvent.observe(viewLifecycleOwner, EventObserver(::onCloseRequested))
        // All settings apply only when the subclass supplies a web view; without one, the h5 pay
        // event is never observed and no page is loaded.
        getWebView()?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            settings.useWideViewPort = true
            settings.blockNetworkImage = false
            settings.blockNetworkLoads = false
            settings.displayZoomControls = false
            settings.builtInZoomControls = true
            settings.setSupportZoom(true)
            settings.setGeolocationEnabled(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            settings.setSupportMultipleWindows(true)
            settings.loadWithOverviewMode = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadWithOverviewMode = true
            // Inside apply, this is the web view, so each h5 pay event reloads the page into that
            // same view.
            viewModel.h5PayEvent.observe(viewLifecycleOwner, EventObserver<Unit> { loadPaymentPage(this, it) })
        }
    }

    /**
     * Null and false both hide the loader.
     */
    private fun updatePayingState(b: Boolean?) {
        if (b == true) {
            showLoading("支付中...")
        } else {
            hideLoading()
        }
    }

    /**
     * Paying and querying share one loader, so a false from either one hides it, even while the
     * other is still true.
     */
    private fun updateQueryState(b: Boolean?) {
        if (b == true) {
            this@AbstractPayFragment.showLoading("支付结果查询中...")
        } else {
            hideLoading()
        }
    }

    /**
     * The Unit argument only matches the EventObserver callback shape; these two methods just
     * forward to the subclass hooks.
     */
    private fun onRetryRequested(unit: Unit) {
        retryPayment()
    }

    private fun onCloseRequested(unit: Unit) {
        closePage()
    }

    /**
     * Returns without loading when paymentData or its wapUrl is null; wapUrl only becomes the
     * Referer, and the page loaded is paymentBody.
     */
    private fun loadPaymentPage(v: WebView, unit: Unit) {
        v.requestFocus()
        val headers = HashMap<String, String>()
        val data = viewModel.paymentData
        if (data == null) {
            return
        }
        val url = data.wapUrl
        if (url == null) {
            return
        }
        headers["Referer"] = url
        val body = data.paymentBody
        v.loadUrl(body!!, headers)
        // The same headers map goes to the client, so every later page it loads sends the same
        // Referer.
        v.webViewClient = PayWebViewClient(this, data, headers)
    }

    /**
     * Called first in onViewCreated, before any observer is registered.
     */
    abstract fun initView()
}
