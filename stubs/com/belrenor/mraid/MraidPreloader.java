// Stand-in for the ad SDK's MraidPreloader (not in the tree): loads an MRAID creative's page into its web view and tells the callback once the page has loaded.
package com.belrenor.mraid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrenor.admodel.AdItem;
import com.belrenor.error.OfferError;
import com.belrenor.sdk.basead.mraid.MraidWebView;
import com.belrenor.session.AdSession;

public class MraidPreloader implements Runnable {
    public final AdSession session;
    public final AdItem item;
    public final String html;
    public final MraidPreloadCallback callback;
    public final MraidWebView webView;
    public final String url;

    public MraidPreloader(AdSession session, AdItem item, int kind, boolean direct, String html,
                          MraidPreloadCallback callback, MraidWebView webView, String url) {
        this.session = session;
        this.item = item;
        this.html = html;
        this.callback = callback;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                callback.onPreloadSuccess();
            }

            @Override
            public void onReceivedError(WebView view, int code, String description, String failingUrl) {
                callback.onPreloadError(new OfferError(String.valueOf(code), description));
            }
        });
        webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
    }
}
