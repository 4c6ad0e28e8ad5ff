// Stand-in for the ad SDK's WebEventListener (not in the tree): told of a landing page's loading, redirects and clicks.
package com.belrenor.webview;

import android.webkit.WebView;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.ClickResult;
import com.belrenor.sdk.basead.ui.web.WebProgressBarView;
import com.belrenor.session.AdSession;

public interface WebEventListener {
    void onWebPageStart(WebView webView, String url);

    void onWebPageFinish(WebView webView, String url);

    void onWebPageLoadError(WebView webView, String url);

    void onWebFinish();

    WebProgressBarView getWebProgressBarView();

    AdItem getBaseAdContent();

    AdSession getBaseAdRequestInfo();

    String getOriginalUrl();

    void recordRedirectUrl(String url);

    boolean supportDeeplinkJump();

    void callbackClickResult(ClickResult result);
}
