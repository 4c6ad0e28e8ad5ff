/*
 * Takes over every page load in the payment web view. Links that start with the WeChat pay
 * prefixes open an outside app through ACTION_VIEW and raise the fragment's paying flag. Other
 * non-blank links load again in the same view with the shared Referer headers, unless a payment is
 * under way.
 */
package com.github.dormedor.pay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import galbedex.lib.entity.PaymentData
import util.Logger

internal class PayWebViewClient(
    private val fragment: AbstractPayFragment<*, *>,
    private val data: PaymentData,
    private val map: HashMap<String, String>
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        if (url?.startsWith("weixin://wap/pay?") == true || url?.startsWith("http://weixin/wap/pay") == true) {
            Logger.d("AbstractPayFragment", "调起微信支付")
            // Blocks a second launch while the first payment is still open.
            if (!fragment.isPaying()) {
                fragment.setPaying(true)
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // When no app can handle the link, the flag is cleared so no result dialog
                    // appears and later links load again.
                    fragment.setPaying(false)
                }
            }
        } else if (!url.isNullOrBlank()) {
            Logger.log("AbstractPayFragment", "shouldOverrideUrlLoading，url = $url")
            if (!fragment.isPaying()) {
                view?.loadUrl(url, map)
            }
        }
        // Returns true for every link, even null or blank ones, so the web view never loads a page
        // by itself.
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request gives a null url, which loads nothing.
        shouldOverrideUrlLoading(view, request?.url?.toString())
        return true
    }

}
