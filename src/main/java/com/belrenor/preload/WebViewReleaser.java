/*
 * Runnable that releases the given WTWebView when run and does nothing if the view is null.
 */
package com.belrenor.preload;

import com.belrenor.sdk.basead.webtemplet.WTWebView;

public final class WebViewReleaser implements Runnable {
    public final WTWebView webView;

    public WebViewReleaser(WTWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        WTWebView view = this.webView;
        if (view != null) {
            view.release();
        }
    }
}
