/*
 * A WebView that loads a page in the background and reports once, through PageLoadListener, when
 * its first page finishes, so a caller can prepare it before showing it. The constructor wraps the
 * given Context, applies settings, then installs an internal WebViewClient. That client records
 * completion and forwards every callback to an optional delegate set through setClientDelegate.
 * loadUrl(String) is routed to the overload that takes headers, so each single-argument load
 * carries environment headers chosen from DouYinSdkContext.
 */
package com.bytedance.sdk.open.common;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.bytedance.sdk.open.aweme.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class PreloadableWebView extends WebView {

    private static final String TAG = "PreloadableWebView";

    /**
     * Set true by the first onPageFinished and never reset, so the listener fires at most once per
     * instance, even when later pages or redirects finish.
     */
    private boolean pageFinished = false;

    /**
     * Optional delegate that receives forwarded callbacks; while it is null, the internal client
     * alone decides the outcome.
     */
    private WebViewClient webViewClient = null;

    private PageLoadListener listener = null;

    public PreloadableWebView(Context context) {
        // MutableContextWrapper allows the base context to be replaced after construction without
        // recreating the view.
        super(new MutableContextWrapper(context));
        configureSettings();
        // The client is installed in the constructor, so it is in place before any loadUrl call
        // can start a page.
        installClient();
    }

    /**
     * setup webview configuration
     */
    private void configureSettings() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        WebSettings webSettings = this.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    public boolean isPageFinished() {
        return this.pageFinished;
    }

    /**
     * The internal client reads this field at each callback, so a delegate set after loading has
     * begun still receives the callbacks that come after.
     */
    public void setClientDelegate(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    /**
     * install my client in front of delegate client
     */
    private void installClient() {

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finish flips the flag and notifies the listener; a second page
                // finishing on the same view does not notify it again.
                if (!pageFinished) {
                    LogUtils.d(TAG, "webview load page finished");
                    pageFinished = true;
                    if (listener != null) {
                        listener.onPageLoaded();
                    }
                }
                // The delegate is told about every finish, not only the first.
                if (webViewClient != null) {
                    webViewClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webViewClient != null) {
                    webViewClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webViewClient != null) {
                    return webViewClient.shouldOverrideUrlLoading(view, url);
                }
                // With no delegate, returning true tells the WebView not to load the URL itself,
                // so navigations started from the page do not proceed.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webViewClient != null) {
                    webViewClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (webViewClient != null) {
                    webViewClient.onReceivedSslError(view, handler, error);
                }
            }
        });
    }

    private Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<String, String>();
        // BOE takes precedence: when BOE is on with a non-null product, PPE is not checked. When
        // neither branch applies, the map is empty and the load sends no extra headers.
        if (DouYinSdkContext.inst().isBoe() && DouYinSdkContext.inst().getBoeProd() != null) {
            map.put("x-use_boe", "1");
            map.put("x-tt-env", DouYinSdkContext.inst().getBoeProd());
        } else if (DouYinSdkContext.inst().isPpe() && DouYinSdkContext.inst().getPpeProd() != null) {
            map.put("x-use_ppe", "1");
            map.put("x-tt-env", DouYinSdkContext.inst().getPpeProd());
        }
        return map;
    }

    @Override
    public void loadUrl(String url) {
        // Calls the two-argument overload, so callers that use the plain loadUrl still get the
        // environment headers.
        loadUrl(url, getHeaders());
    }

    public interface PageLoadListener {

        void onPageLoaded();
    }
}
