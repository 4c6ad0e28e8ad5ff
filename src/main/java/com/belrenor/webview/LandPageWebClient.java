/*
 * Web view client for the landing page that forwards page start, finish, load errors and renderer
 * loss to a WebEventListener, and decides which navigations stay in the web view.
 * shouldOverrideUrlLoading can enforce a redirect cap, reporting once when it is exceeded and
 * cancelling every later navigation. It records each non-blank URL, may hand it to deep-link
 * checks that can consume or rewrite it, and finally cancels any URL the ResourceLookup pattern
 * rejects.
 */
package com.belrenor.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.ClickResult;
import com.belrenor.deeplink.DeepLinkChecker;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.report.ReportSender;
import com.belrenor.session.AdSession;
import com.belrenor.sdk.basead.ui.web.WebProgressBarView;

public final class LandPageWebClient extends WebViewClient {
    public int redirectCount = 0;
    public boolean redirectLimitReached = false;
    /**
     * The redirect cap applies only when this is true and maxRedirects is positive.
     */
    public boolean redirectCheckEnabled = false;
    public int maxRedirects = 0;
    public final WebEventListener listener;

    public LandPageWebClient(WebEventListener webEventListener) {
        listener = webEventListener;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (listener != null) {
            listener.onWebPageFinish(webView, url);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (listener != null) {
            listener.onWebPageStart(webView, url);

            WebProgressBarView webProgressBarView
                    = listener.getWebProgressBarView();

            if (webProgressBarView != null) {
                webProgressBarView.setVisibility(View.VISIBLE);
                // Progress restarts at 0 for each new page.
                webProgressBarView.setProgress(0);
            }
        }
    }

    @Override
    public final void onReceivedError(
            WebView webView, int errorCode, String description, String url) {

        if (listener != null) {
            listener.onWebPageLoadError(webView, url);
        }
    }

    @Override
    public final boolean onRenderProcessGone(
            WebView webView, RenderProcessGoneDetail detail) {
        if (listener != null) {
            listener.onWebFinish();
        }

        // Returning true tells the system the app handled the lost renderer, so the app process is
        // not killed.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            WebView webView, String url) {
        try {
            // Once tripped, every later navigation is cancelled without reporting again.
            if (redirectLimitReached) {
                return true;
            }

            if (redirectCheckEnabled) {
                int currentRedirect = maxRedirects;

                // With maxRedirects 3, the first three overrides bring redirectCount to 3 and
                // pass; the fourth makes it 4 > 3 and trips the limit.
                if (currentRedirect > 0 && ++redirectCount > currentRedirect) {
                    redirectLimitReached = true;

                    if (listener != null) {
                        AdItem adItem = listener.getBaseAdContent();
                        AdSession adSession = listener.getBaseAdRequestInfo();

                        if (adItem != null && adSession != null) {
                            ReportSender.report(adItem, adSession, "3"
                                    , listener.getOriginalUrl());
                        }
                    }

                    return true;
                }
            }
        } catch (Throwable ignored) {
        }

        // Empty and about:blank URLs skip all checks and load normally.
        if (!TextUtils.isEmpty(url) && !"about:blank".equals(url)) {
            if (listener != null) {
                listener.recordRedirectUrl(url);
            }

            if (listener != null && listener.supportDeeplinkJump()) {
                ClickResult clickResult = DeepLinkChecker.checkDeepLink(
                        webView.getContext(), url, listener.getBaseAdContent()
                );

                // A handled deep link consumes the navigation; an unhandled result is still passed
                // to the listener before the URL is resolved.
                if (clickResult.handled) {
                    if (listener != null) {
                        listener.callbackClickResult(clickResult);
                    }

                    return true;
                }

                if (listener != null) {
                    listener.callbackClickResult(clickResult);
                }

                clickResult = DeepLinkChecker.resolveUrl(url);

                if (listener != null) {
                    listener.callbackClickResult(clickResult);
                }

                // If resolution changed the URL, the resolved one is loaded instead and the
                // original navigation is cancelled.
                if (!TextUtils.equals(clickResult.url, url)) {
                    webView.loadUrl(clickResult.url);

                    return true;
                }
            }

            // URLs whose lowercase form does not fully match the pattern are cancelled instead of
            // loading in the web view.
            if (!ResourceLookup.urlPattern.matcher(
                    url.toLowerCase()).matches()) {
                return true;
            }
        }

        return false;
    }
}
